/*
 * Binds six views of the collect-code screen to the activity's fields. Clicks on the save button
 * and the tips text are sent to target.onViewClicked. Both clickable views are also kept in fields
 * of their own, so unbind can remove their listeners after it nulls the activity's fields. Views
 * are looked up under the given root, and a missing id fails at bind time; unbind may run only
 * once.
 */
package com.albeza.albeza_v2.ui.activity.mp;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_jhmf.R;

/**
 * @类名 MyCollectCodeActivity_ViewBinding
 */
public class MyCollectCodeActivity_ViewBinding implements Unbinder {
    private MyCollectCodeActivity target;

    /**
     * Held apart from the activity's btnToSave field, so unbind can still reach the view after
     * that field is set to null.
     */
    private View saveButtonView;
    private View tipsView;

    @UiThread
    public MyCollectCodeActivity_ViewBinding(MyCollectCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCollectCodeActivity_ViewBinding(final MyCollectCodeActivity target, View source) {
        this.target = target;

        View view;
        target.imageCode = Utils.findRequiredViewAsType(source, R.id.image_code, "field 'imageCode'", ImageView.class);
        // The save button is both a field and a click target, so it is found once and then cast to
        // Button.
        view = Utils.findRequiredView(source, R.id.btn_toSave, "field 'btnToSave' and method 'onViewClicked'");
        target.btnToSave = Utils.castView(view, R.id.btn_toSave, "field 'btnToSave'", Button.class);
        saveButtonView = view;
        // The debouncing listener ignores rapid repeat clicks, so one quick double tap does not
        // start two saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llContainerAll = Utils.findRequiredViewAsType(source, R.id.ll_container_all, "field 'llContainerAll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_to_tips, "field 'tvToTips' and method 'onViewClicked'");
        target.tvToTips = Utils.castView(view, R.id.tv_to_tips, "field 'tvToTips'", TextView.class);
        tipsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCodeMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_code_merchant_name, "field 'tvCodeMerchantName'", TextView.class);
        target.tvCodeNum = Utils.findRequiredViewAsType(source, R.id.tv_code_num, "field 'tvCodeNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCollectCodeActivity target = this.target;
        // target is set to null on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageCode = null;
        target.btnToSave = null;
        target.llContainerAll = null;
        target.tvToTips = null;
        target.tvCodeMerchantName = null;
        target.tvCodeNum = null;

        // Listeners are cleared last, through the saved views, because the activity's fields are
        // already null by this point.
        saveButtonView.setOnClickListener(null);
        saveButtonView = null;
        tipsView.setOnClickListener(null);
        tipsView = null;
    }
}
