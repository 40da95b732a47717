/*
 * Connects CardManagerAuthAct's annotated fields to the views of its layout and routes three
 * clicks to its onViewClicked. The constructor looks up each id in the source view, fails if a
 * view is missing or of the wrong type, and keeps the captcha image, SMS button and submit button
 * so their listeners can be removed later. unbind reverses all of this and may run only once per
 * binding; a second call throws.
 */
package com.albeza.albeza_v2.ui.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.albeza_v2.ui.view.CustomButton;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.view.LabelEditText;

public class CardManagerAuthAct_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CardManagerAuthAct target;

  /**
   * Kept only so unbind can clear the click listener, separate from the target's field that unbind
   * nulls.
   */
  private View ivewCodeView;
  private View captchaButtonView;
  private View startTestingView;

  @UiThread
  public CardManagerAuthAct_ViewBinding(CardManagerAuthAct target) {
    // Uses the window's decor view as the root for every id lookup, so views anywhere in the
    // activity's hierarchy are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardManagerAuthAct_ViewBinding(final CardManagerAuthAct target, View source) {
    this.target = target;

    target.lrtCardNo = Utils.findRequiredViewAsType(source, R.id.lrt_card_no, "field 'lrtCardNo'", LabelEditText.class);
    target.lrtName = Utils.findRequiredViewAsType(source, R.id.lrt_name, "field 'lrtName'", LabelEditText.class);
    target.lrtIdCardNo = Utils.findRequiredViewAsType(source, R.id.lrt_id_card_no, "field 'lrtIdCardNo'", LabelEditText.class);
    target.lrtPhone = Utils.findRequiredViewAsType(source, R.id.lrt_phone, "field 'lrtPhone'", LabelEditText.class);
    target.inputImagetxt = Utils.findRequiredViewAsType(source, R.id.input_imagetxt, "field 'inputImagetxt'", TextView.class);
    target.etxtImagecode = Utils.findRequiredViewAsType(source, R.id.etxt_imagecode, "field 'etxtImagecode'", EditText.class);
    View view;
    // The description names both the field and the method, so a missing view reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.ivew_code, "field 'ivewCode' and method 'onViewClicked'");
    target.ivewCode = Utils.castView(view, R.id.ivew_code, "field 'ivewCode'", ImageView.class);
    ivewCodeView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to the activity's shared
    // click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlModifyPaypwd = Utils.findRequiredViewAsType(source, R.id.rl_modify_paypwd, "field 'rlModifyPaypwd'", RelativeLayout.class);
    target.txtMsgcode = Utils.findRequiredViewAsType(source, R.id.txt_msgcode, "field 'txtMsgcode'", TextView.class);
    target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
    target.tvGetCaptcha = Utils.findRequiredViewAsType(source, R.id.tv_get_captcha, "field 'tvGetCaptcha'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cbtn_get_captcha, "field 'cbtn_get_captcha' and method 'onViewClicked'");
    target.cbtn_get_captcha = Utils.castView(view, R.id.cbtn_get_captcha, "field 'cbtn_get_captcha'", CustomButton.class);
    captchaButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlLoginMsgcode = Utils.findRequiredViewAsType(source, R.id.rl_login_msgcode, "field 'rlLoginMsgcode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_start_testing, "field 'btnStartTesting' and method 'onViewClicked'");
    target.btnStartTesting = Utils.castView(view, R.id.btn_start_testing, "field 'btnStartTesting'", Button.class);
    startTestingView = view;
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
    CardManagerAuthAct target = this.target;
    // Checking and clearing target first makes a second unbind fail at once instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity keeps no view references after unbinding.
    target.lrtCardNo = null;
    target.lrtName = null;
    target.lrtIdCardNo = null;
    target.lrtPhone = null;
    target.inputImagetxt = null;
    target.etxtImagecode = null;
    target.ivewCode = null;
    target.rlModifyPaypwd = null;
    target.txtMsgcode = null;
    target.etCaptcha = null;
    target.tvGetCaptcha = null;
    target.cbtn_get_captcha = null;
    target.rlLoginMsgcode = null;
    target.btnStartTesting = null;

    // The listeners capture the activity, so detaching them lets it be released together with its
    // views.
    ivewCodeView.setOnClickListener(null);
    ivewCodeView = null;
    captchaButtonView.setOnClickListener(null);
    captchaButtonView = null;
    startTestingView.setOnClickListener(null);
    startTestingView = null;
  }
}
