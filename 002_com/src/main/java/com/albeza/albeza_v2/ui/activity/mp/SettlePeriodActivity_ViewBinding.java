/*
 * Binds the settlement-period screen's four view fields and sends clicks on the period row and the
 * update button to target.onViewClicked. That method tells the two views apart by id. Both
 * clickable views are held here, so unbind can remove their listeners after it clears the
 * activity's fields. A lookup fails at bind time when an id is missing from the given root, and
 * unbind may be called only once.
 */
package com.albeza.albeza_v2.ui.activity.mp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_jhmf.R;

/**
 * @类名 SettlePeriodActivity_ViewBinding
 */
public class SettlePeriodActivity_ViewBinding implements Unbinder {
    private SettlePeriodActivity target;

    /**
     * The period row, kept so its listener can be removed on unbind.
     */
    private View periodContainerView;
    /**
     * The update button has no field on the activity, so this is the only reference to it.
     */
    private View updateButtonView;

    @UiThread
    public SettlePeriodActivity_ViewBinding(SettlePeriodActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettlePeriodActivity_ViewBinding(final SettlePeriodActivity target, View source) {
        this.target = target;

        View view;
        // The row is found once and used both as the field value and as the click target.
        view = Utils.findRequiredView(source, R.id.rl_Settle_Period_container, "field 'rlSettlePeriodContainer' and method 'onViewClicked'");
        target.rlSettlePeriodContainer = Utils.castView(view, R.id.rl_Settle_Period_container, "field 'rlSettlePeriodContainer'", RelativeLayout.class);
        periodContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.rlUpateContainer = Utils.findRequiredViewAsType(source, R.id.rl_upate_container, "field 'rlUpateContainer'", RelativeLayout.class);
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
        SettlePeriodActivity target = this.target;
        // The first unbind sets target to null, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlSettlePeriodContainer = null;
        target.tvValue = null;
        target.tvMessage = null;
        target.rlUpateContainer = null;

        // Listeners are removed through the saved references, because the activity's field for the
        // row is already null by this point.
        periodContainerView.setOnClickListener(null);
        periodContainerView = null;
        updateButtonView.setOnClickListener(null);
        updateButtonView = null;
    }
}
