/*
 * Wires the single login button of RegisterSuccessAct to onViewClicked through a debouncing
 * listener, binding no fields; unbind removes that listener once and throws on a repeated call.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_jhmf.R;

public class RegisterSuccessAct_ViewBinding implements Unbinder {
  private RegisterSuccessAct target;

  private View toLoginButtonView;

  @UiThread
  public RegisterSuccessAct_ViewBinding(RegisterSuccessAct target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSuccessAct_ViewBinding(final RegisterSuccessAct target, View source) {
    this.target = target;

    View view;
    // Throws if btn_toLogin is missing from the layout, naming the method in the message.
    view = Utils.findRequiredView(source, R.id.btn_toLogin, "method 'onViewClicked'");
    toLoginButtonView = view;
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
    RegisterSuccessAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops its reference to the activity.
    toLoginButtonView.setOnClickListener(null);
    toLoginButtonView = null;
  }
}
