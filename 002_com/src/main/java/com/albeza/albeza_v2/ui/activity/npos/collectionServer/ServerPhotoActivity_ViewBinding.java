/*
 * Binds ServerPhotoActivity's view fields by id, either from the activity's decor view or from a
 * given root view. It also connects the scan-failed checkbox and the next button to the activity's
 * onClick through debounced listeners, keeping both views so unbind can detach them. unbind clears
 * the fields and listeners, and it may run only once.
 */
package com.albeza.albeza_v2.ui.activity.npos.collectionServer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.ScrollGridView;
import com.albeza.albeza_v2.ui.view.CustomButton;
import com.albeza.albeza_v2_jhmf.R;

/**
 * @see ServerPhotoActivity 上传照片
 */

public class ServerPhotoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which lets a second unbind call be detected.
     */
    private ServerPhotoActivity target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View scanFailedView;
    private View intoNextView;

    @UiThread
    public ServerPhotoActivity_ViewBinding(ServerPhotoActivity target) {
        // Uses the activity window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServerPhotoActivity_ViewBinding(final ServerPhotoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the field if the layout has no view with that
        // id or the view has another type, so every id here must exist in the layout.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_rightCenterTitle, "field 'tvRightCenterTitle'", TextView.class);
        target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_rightTitle, "field 'tvRightTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.sgvIntoPhotos = Utils.findRequiredViewAsType(source, R.id.sgv_into_photos, "field 'sgvIntoPhotos'", ScrollGridView.class);
        target.sgvIntoPhotosBank = Utils.findRequiredViewAsType(source, R.id.sgv_into_photos_bank, "field 'sgvIntoPhotosBank'", ScrollGridView.class);
        target.tvZzzp = Utils.findRequiredViewAsType(source, R.id.tv_zzzp, "field 'tvZzzp'", TextView.class);
        target.sgvIntoPhotosMer = Utils.findRequiredViewAsType(source, R.id.sgv_into_photos_mer, "field 'sgvIntoPhotosMer'", ScrollGridView.class);
        // Looked up as a plain View first because the same view is both stored in the field and
        // given a click listener.
        view = Utils.findRequiredView(source, R.id.cb_scan_failed, "field 'cbScanFailed' and method 'onClick'");
        target.cbScanFailed = Utils.castView(view, R.id.cb_scan_failed, "field 'cbScanFailed'", CheckBox.class);
        scanFailedView = view;
        // The debounced listener ignores rapid repeated clicks before forwarding the view to
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutScanFailed = Utils.findRequiredViewAsType(source, R.id.layout_scan_failed, "field 'layoutScanFailed'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_into_next, "field 'btnIntoNext' and method 'onClick'");
        target.btnIntoNext = Utils.castView(view, R.id.btn_into_next, "field 'btnIntoNext'", CustomButton.class);
        intoNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvIdcardTitle = Utils.findRequiredViewAsType(source, R.id.tv_idcard_title, "field 'tvIdcardTitle'", TextView.class);
        target.tvBankTitle = Utils.findRequiredViewAsType(source, R.id.tv_bank_title, "field 'tvBankTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServerPhotoActivity target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRightCenterTitle = null;
        target.tvRightTitle = null;
        target.toolbar = null;
        target.sgvIntoPhotos = null;
        target.sgvIntoPhotosBank = null;
        target.tvZzzp = null;
        target.sgvIntoPhotosMer = null;
        target.cbScanFailed = null;
        target.layoutScanFailed = null;
        target.btnIntoNext = null;
        target.tvIdcardTitle = null;
        target.tvBankTitle = null;

        // Removing the listeners stops the views from holding references back to the activity
        // through the inner classes.
        scanFailedView.setOnClickListener(null);
        scanFailedView = null;
        intoNextView.setOnClickListener(null);
        intoNextView = null;
    }
}
