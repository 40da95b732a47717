/*
 * Binds ChangePass1Act's label and password field from its layout and routes clicks on the next
 * button, through a debouncing listener, to onViewClicked; unbind() clears both fields, removes
 * that listener, and throws if called a second time.
 */
package com.albeza.albeza_v2.ui.activity.resterpwd;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_jhmf.R;

public class ChangePass1Act_ViewBinding implements Unbinder {
  private ChangePass1Act target;

  /**
   * The button has no field in the activity, so this reference is the only way unbind() can reach
   * it to detach the listener.
   */
  private View viewBtnModifyNext;

  @UiThread
  public ChangePass1Act_ViewBinding(ChangePass1Act target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePass1Act_ViewBinding(final ChangePass1Act target, View source) {
    this.target = target;

    View view;
    target.tv_left_name = Utils.findRequiredViewAsType(source, R.id.tv_left_name, "field 'tv_left_name'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // The button is required even without a field; a layout lacking it fails here at bind time.
    view = Utils.findRequiredView(source, R.id.btn_modify_next, "method 'onViewClicked'");
    viewBtnModifyNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePass1Act target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left_name = null;
    target.etPwd = null;

    viewBtnModifyNext.setOnClickListener(null);
    viewBtnModifyNext = null;
  }
}
