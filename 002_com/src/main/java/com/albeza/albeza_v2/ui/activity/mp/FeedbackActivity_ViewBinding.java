/*
 * Binds the feedback screen's views to the activity's fields and sends clicks on two views to one
 * handler; unbind undoes all of it. The constructor looks up each view by id under the given root,
 * and a missing id fails at bind time. It keeps the two clickable views so unbind can later remove
 * their listeners. Both listeners call target.onViewClicked, so that method must tell the views
 * apart by id. unbind may run only once; a second call throws.
 */
package com.albeza.albeza_v2.ui.activity.mp;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.albeza_v2.ui.view.AutoGridView;
import com.albeza.albeza_v2_jhmf.R;

/**
 * @类名 FeedbackActivity_ViewBinding
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind clears it; null marks the binding as already released.
     */
    private FeedbackActivity target;

    private View feedbackTypeView;
    private View updateButtonView;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // Searches the window's decor view, so ids are found anywhere in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.etContentInput = Utils.findRequiredViewAsType(source, R.id.et_content_input, "field 'etContentInput'", EditText.class);
        target.tvFeedbackType = Utils.findRequiredViewAsType(source, R.id.tv_feedback_type, "field 'tvFeedbackType'", TextView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", AutoGridView.class);
        // The feedback-type row has no field on the activity; it is looked up only to attach a
        // click listener.
        view = Utils.findRequiredView(source, R.id.rl_feedback_type, "method 'onViewClicked'");
        feedbackTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_toupdate, "method 'onViewClicked'");
        updateButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackActivity target = this.target;
        // target is set to null on the first call, so a repeated unbind fails here instead of
        // quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etContentInput = null;
        target.tvFeedbackType = null;
        target.gridView = null;

        // Clearing the listeners drops the anonymous classes that capture target, so the views no
        // longer hold a path to the activity.
        feedbackTypeView.setOnClickListener(null);
        feedbackTypeView = null;
        updateButtonView.setOnClickListener(null);
        updateButtonView = null;
    }
}
