/*
 * Connects TicketActivity's seventeen view fields to views in its layout by id, and later clears
 * them. The one-argument constructor searches the window decor view, while the two-argument one
 * searches any given root. Each lookup uses findRequiredViewAsType, which throws an exception
 * naming the field when the id is absent or the view has another type. unbind nulls every field
 * and drops the activity, and it may run only once per binding.
 */
package com.albeza.albeza_v2.ui.activity.npos;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2_jhmf.R;

public class TicketActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are set; it becomes null after unbind, which is how a second
     * unbind is detected.
     */
    private TicketActivity target;

    @UiThread
    public TicketActivity_ViewBinding(TicketActivity target) {
        // The decor view is the window's top view, so ids anywhere in the content layout are
        // found, but the content must already be set on the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TicketActivity_ViewBinding(TicketActivity target, View source) {
        this.target = target;

        // The description string names the field in the failure message, for example "field
        // 'stv_mer_name'".
        target.stv_mer_name = Utils.findRequiredViewAsType(source, R.id.stv_mer_name, "field 'stv_mer_name'", SuperTextView.class);
        target.stv_mer_no = Utils.findRequiredViewAsType(source, R.id.stv_mer_no, "field 'stv_mer_no'", SuperTextView.class);
        target.stv_deviceNo = Utils.findRequiredViewAsType(source, R.id.stv_deviceNo, "field 'stv_deviceNo'", SuperTextView.class);
        target.stv_cardNo = Utils.findRequiredViewAsType(source, R.id.stv_cardNo, "field 'stv_cardNo'", SuperTextView.class);
        target.stv_issuingBank = Utils.findRequiredViewAsType(source, R.id.stv_issuingBank, "field 'stv_issuingBank'", SuperTextView.class);
        target.stv_transType = Utils.findRequiredViewAsType(source, R.id.stv_transType, "field 'stv_transType'", SuperTextView.class);
        target.stv_transNo = Utils.findRequiredViewAsType(source, R.id.stv_transNo, "field 'stv_transNo'", SuperTextView.class);
        target.stv_branchNo = Utils.findRequiredViewAsType(source, R.id.stv_branchNo, "field 'stv_branchNo'", SuperTextView.class);
        target.stv_referNo = Utils.findRequiredViewAsType(source, R.id.stv_referNo, "field 'stv_referNo'", SuperTextView.class);
        target.stv_autoNo = Utils.findRequiredViewAsType(source, R.id.stv_autoNo, "field 'stv_autoNo'", SuperTextView.class);
        target.stv_dateTime = Utils.findRequiredViewAsType(source, R.id.stv_dateTime, "field 'stv_dateTime'", SuperTextView.class);
        target.stv_amount = Utils.findRequiredViewAsType(source, R.id.stv_amount, "field 'stv_amount'", SuperTextView.class);
        // This is the view captured into a bitmap on save, so its id must exist in the layout.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
        target.iv_sign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'iv_sign'", ImageView.class);
        target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
        target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Keeps a local reference so the fields can still be cleared after this.target is set to
        // null.
        TicketActivity target = this.target;
        // A second call finds target null and throws IllegalStateException instead of returning
        // quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, any activity code that reads these fields, such as a save
        // thread still in captureScrollView, gets null.
        target.stv_mer_name = null;
        target.stv_mer_no = null;
        target.stv_deviceNo = null;
        target.stv_cardNo = null;
        target.stv_issuingBank = null;
        target.stv_transType = null;
        target.stv_transNo = null;
        target.stv_branchNo = null;
        target.stv_referNo = null;
        target.stv_autoNo = null;
        target.stv_dateTime = null;
        target.stv_amount = null;
        target.scrollView = null;
        target.btn_save = null;
        target.iv_sign = null;
        target.iv_left = null;
        target.iv_right = null;
    }
}
