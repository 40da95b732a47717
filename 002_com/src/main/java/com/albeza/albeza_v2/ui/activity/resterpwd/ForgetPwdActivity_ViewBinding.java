/*
 * Binds ForgetPwdActivity's phone, image-code and SMS-code fields, the captcha image and the SMS
 * button. Debounced clicks on the image, the SMS button and the next button all go to the
 * activity's single onViewClicked(View), which branches on the view ID. unbind() clears the five
 * fields, removes the three listeners, and throws if the binding was already cleared.
 */
package com.albeza.albeza_v2.ui.activity.resterpwd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.albeza_v2.ui.view.CustomButton;
import com.albeza.albeza_v2_jhmf.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View viewCbtnGetCaptcha;

  private View viewIvewCode;

  /**
   * Kept only for unbind(); the next button has no field in the activity.
   */
  private View viewBtnTonext;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // The decor view is the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Looks up R.id.et_pwd for the field the activity uses as its image-code input; a view type
    // other than EditText fails here.
    target.etxtImagecode = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etxtImagecode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivew_code, "field 'ivewCode' and method 'onViewClicked'");
    target.ivewCode = Utils.castView(view, R.id.ivew_code, "field 'ivewCode'", ImageView.class);
    viewIvewCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cbtn_get_captcha, "field 'cbtn_get_captcha' and method 'onViewClicked'");
    target.cbtn_get_captcha = Utils.castView(view, R.id.cbtn_get_captcha, "field 'cbtn_get_captcha'", CustomButton.class);
    viewCbtnGetCaptcha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tonext, "method 'onViewClicked'");
    viewBtnTonext = view;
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
    ForgetPwdActivity target = this.target;
    // Guards against a second unbind(), which would otherwise call setOnClickListener on view
    // fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etxtImagecode = null;
    target.ivewCode = null;
    target.etCaptcha = null;
    target.cbtn_get_captcha = null;

    // Removing the listeners drops their captured reference to the activity.
    viewIvewCode.setOnClickListener(null);
    viewIvewCode = null;
    viewCbtnGetCaptcha.setOnClickListener(null);
    viewCbtnGetCaptcha = null;
    viewBtnTonext.setOnClickListener(null);
    viewBtnTonext = null;
  }
}
