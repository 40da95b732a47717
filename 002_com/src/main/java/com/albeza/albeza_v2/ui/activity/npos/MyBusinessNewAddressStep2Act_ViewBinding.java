/*
 * Binds MyBusinessNewAddressStep2Act's views from a root view and routes taps on the address text,
 * the confirm button and the cancel button to the activity's single onClick(View), which tells
 * them apart by the view passed in. The constructor looks up each view by id, casts it and assigns
 * it to the activity field. It keeps its own reference to the three clickable views so that unbind
 * can detach their listeners later. unbind may run only once, and afterwards all five activity
 * fields are null.
 */
package com.albeza.albeza_v2.ui.activity.npos;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_jhmf.R;

public class MyBusinessNewAddressStep2Act_ViewBinding implements Unbinder {
  private MyBusinessNewAddressStep2Act target;

  private View addressView;

  private View confirmUpdateView;

  private View cancelView;

  @UiThread
  public MyBusinessNewAddressStep2Act_ViewBinding(MyBusinessNewAddressStep2Act target) {
    // The one-argument form uses the window's decor view as the root. It only works once the
    // activity's content view is set, because otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBusinessNewAddressStep2Act_ViewBinding(final MyBusinessNewAddressStep2Act target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onClick'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    addressView = view;
    // The debouncing listener filters out quick repeat taps before they reach doClick. It forwards
    // the tapped view, so onClick must branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_address_detail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tv_address_detail'", EditText.class);
    target.txt_save_hint = Utils.findRequiredViewAsType(source, R.id.txt_save_hint, "field 'txt_save_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_update, "field 'btn_confirm_update' and method 'onClick'");
    target.btn_confirm_update = Utils.castView(view, R.id.btn_confirm_update, "field 'btn_confirm_update'", Button.class);
    confirmUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Cancel, "field 'btn_Cancel' and method 'onClick'");
    target.btn_Cancel = Utils.castView(view, R.id.btn_Cancel, "field 'btn_Cancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBusinessNewAddressStep2Act target = this.target;
    // A second unbind throws instead of silently passing, which exposes double teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_address = null;
    target.tv_address_detail = null;
    target.txt_save_hint = null;
    target.btn_confirm_update = null;
    target.btn_Cancel = null;

    // Clearing the listeners drops the anonymous listeners that capture target. Without this step
    // the views would still reference the activity after unbinding.
    addressView.setOnClickListener(null);
    addressView = null;
    confirmUpdateView.setOnClickListener(null);
    confirmUpdateView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
