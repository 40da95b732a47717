/*
 * Connects an AddBaseInfoActivity to the widgets of its inflated layout. The constructor looks up
 * each required view by resource id, casts it to the type of the matching activity field and
 * stores it there. It also attaches click listeners to several of those widgets, and every
 * listener forwards to the single target.onClick(View) handler. The clickable views are kept in
 * this object's own fields as well, because unbind still needs them after the activity fields are
 * cleared. Create this once the layout has been set, and call unbind exactly once when the screen
 * is torn down; a second call throws.
 */
package com.albeza.albeza_v2.ui.activity.npos.addMerchantInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.albeza.shop_library.view.LabelEditText;

public class AddBaseInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and nulled in unbind, and unbind treats
   * null as the marker that bindings were already cleared.
   */
  private AddBaseInfoActivity target;

  /**
   * Each View field here holds a widget that has a click listener. They are stored so unbind can
   * detach those listeners, since the matching activity fields are already null by that point.
   */
  private View incomeMerchantNameScanView;

  private View idcardNoScanView;

  private View settleNoScanView;

  private View step2BankNameView;

  private View step2AreaView;

  private View incomeMerchantAreaView;

  private View step2IncomeMerchantAreaView;

  private View nextStepView;

  @UiThread
  public AddBaseInfoActivity_ViewBinding(AddBaseInfoActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content
    // hierarchy can be found. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBaseInfoActivity_ViewBinding(final AddBaseInfoActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_rightCenterTitle, "field 'tvRightCenterTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_rightTitle, "field 'tvRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sgvIncomeMerchcaIntoPhotos = Utils.findRequiredViewAsType(source, R.id.sgv_income_merchca_into_photos, "field 'sgvIncomeMerchcaIntoPhotos'", ScrollGridView.class);
    target.letStep2CompanypersonalName = Utils.findRequiredViewAsType(source, R.id.let_step2_companypersonal_name, "field 'letStep2CompanypersonalName'", LabelEditText.class);
    // One variable is reused for every clickable widget. It holds the untyped view, which is then
    // copied into its per-listener field before the next lookup overwrites it.
    View view;
    // Clickable widgets take two steps, a plain lookup followed by a cast. That way the same View
    // reference can both go into the activity field and be kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_income_merchant_name_scan, "field 'ivIncomeMerchantNameScan' and method 'onClick'");
    target.ivIncomeMerchantNameScan = Utils.castView(view, R.id.iv_income_merchant_name_scan, "field 'ivIncomeMerchantNameScan'", ImageView.class);
    incomeMerchantNameScanView = view;
    // Every listener funnels into target.onClick, so that method must branch on v.getId(). The
    // debouncing wrapper lets the library drop a further click that arrives before the current one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlStep1CompanypersonalName = Utils.findRequiredViewAsType(source, R.id.rl_step1_companypersonal_name, "field 'rlStep1CompanypersonalName'", RelativeLayout.class);
    target.letStep1IdcardNo = Utils.findRequiredViewAsType(source, R.id.let_step1_idcard_no, "field 'letStep1IdcardNo'", LabelEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_income_merchant_name_idcardno, "field 'ivIncomeMerchantNameIdcardno' and method 'onClick'");
    target.ivIncomeMerchantNameIdcardno = Utils.castView(view, R.id.iv_income_merchant_name_idcardno, "field 'ivIncomeMerchantNameIdcardno'", ImageView.class);
    idcardNoScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlStep1IdcardNo = Utils.findRequiredViewAsType(source, R.id.rl_step1_idcard_no, "field 'rlStep1IdcardNo'", RelativeLayout.class);
    target.letStep1SettleNo = Utils.findRequiredViewAsType(source, R.id.let_step1_settle_no, "field 'letStep1SettleNo'", LabelEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_income_merchant_name_settle_no, "field 'ivIncomeMerchantNameSettleNo' and method 'onClick'");
    target.ivIncomeMerchantNameSettleNo = Utils.castView(view, R.id.iv_income_merchant_name_settle_no, "field 'ivIncomeMerchantNameSettleNo'", ImageView.class);
    settleNoScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlStep1SettleNo = Utils.findRequiredViewAsType(source, R.id.rl_step1_settle_no, "field 'rlStep1SettleNo'", RelativeLayout.class);
    target.letStep2BankName = Utils.findRequiredViewAsType(source, R.id.let_step2_bank_name, "field 'letStep2BankName'", LabelEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_step2_bank_name, "field 'ivStep2BankName' and method 'onClick'");
    target.ivStep2BankName = Utils.castView(view, R.id.iv_step2_bank_name, "field 'ivStep2BankName'", ImageView.class);
    step2BankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlStep2BankName = Utils.findRequiredViewAsType(source, R.id.rl_step2_bank_name, "field 'rlStep2BankName'", RelativeLayout.class);
    target.letStep1Mobileno = Utils.findRequiredViewAsType(source, R.id.let_step1_mobileno, "field 'letStep1Mobileno'", LabelEditText.class);
    target.rlStep1Mobileno = Utils.findRequiredViewAsType(source, R.id.rl_step1_mobileno, "field 'rlStep1Mobileno'", RelativeLayout.class);
    target.letStep2Area = Utils.findRequiredViewAsType(source, R.id.let_step2_area, "field 'letStep2Area'", LabelEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_step2_area, "field 'ivStep2Area' and method 'onClick'");
    target.ivStep2Area = Utils.castView(view, R.id.iv_step2_area, "field 'ivStep2Area'", ImageView.class);
    step2AreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlStep2BankArea = Utils.findRequiredViewAsType(source, R.id.rl_step2_bank_area, "field 'rlStep2BankArea'", RelativeLayout.class);
    target.letStep1Merchantname = Utils.findRequiredViewAsType(source, R.id.let_step1_merchantname, "field 'letStep1Merchantname'", LabelEditText.class);
    target.rlStep1Merchantname = Utils.findRequiredViewAsType(source, R.id.rl_step1_merchantname, "field 'rlStep1Merchantname'", RelativeLayout.class);
    // Unlike the other clickable widgets, this one is a LabelEditText rather than an ImageView.
    // Tapping the field itself therefore reaches onClick.
    view = Utils.findRequiredView(source, R.id.let_step1_income_merchant_area, "field 'letStep1IncomeMerchantArea' and method 'onClick'");
    target.letStep1IncomeMerchantArea = Utils.castView(view, R.id.let_step1_income_merchant_area, "field 'letStep1IncomeMerchantArea'", LabelEditText.class);
    incomeMerchantAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_step2_income_merchant_area, "field 'ivStep2IncomeMerchantArea' and method 'onClick'");
    target.ivStep2IncomeMerchantArea = Utils.castView(view, R.id.iv_step2_income_merchant_area, "field 'ivStep2IncomeMerchantArea'", ImageView.class);
    step2IncomeMerchantAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlStep1IncomeMerchantArea = Utils.findRequiredViewAsType(source, R.id.rl_step1_income_merchant_area, "field 'rlStep1IncomeMerchantArea'", RelativeLayout.class);
    target.letStep1Detail = Utils.findRequiredViewAsType(source, R.id.let_step1_detail, "field 'letStep1Detail'", LabelEditText.class);
    target.rlStep1Detail = Utils.findRequiredViewAsType(source, R.id.rl_step1_detail, "field 'rlStep1Detail'", RelativeLayout.class);
    // The next-step button shares the same onClick handler as the widgets above and is told apart
    // only by its id.
    view = Utils.findRequiredView(source, R.id.btn_step1_income_next_step, "field 'btnStep1IncomeNextStep' and method 'onClick'");
    target.btnStep1IncomeNextStep = Utils.castView(view, R.id.btn_step1_income_next_step, "field 'btnStep1IncomeNextStep'", CustomButton.class);
    nextStepView = view;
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
    // Copies target into a local before nulling the field. The clears below still reach the
    // activity, while any later unbind call sees null and throws.
    AddBaseInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity keeps no widget references after unbinding. This
    // list must match the assignments made in the constructor, field for field.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightCenterTitle = null;
    target.tvRightTitle = null;
    target.toolbar = null;
    target.sgvIncomeMerchcaIntoPhotos = null;
    target.letStep2CompanypersonalName = null;
    target.ivIncomeMerchantNameScan = null;
    target.rlStep1CompanypersonalName = null;
    target.letStep1IdcardNo = null;
    target.ivIncomeMerchantNameIdcardno = null;
    target.rlStep1IdcardNo = null;
    target.letStep1SettleNo = null;
    target.ivIncomeMerchantNameSettleNo = null;
    target.rlStep1SettleNo = null;
    target.letStep2BankName = null;
    target.ivStep2BankName = null;
    target.rlStep2BankName = null;
    target.letStep1Mobileno = null;
    target.rlStep1Mobileno = null;
    target.letStep2Area = null;
    target.ivStep2Area = null;
    target.rlStep2BankArea = null;
    target.letStep1Merchantname = null;
    target.rlStep1Merchantname = null;
    target.letStep1IncomeMerchantArea = null;
    target.ivStep2IncomeMerchantArea = null;
    target.rlStep1IncomeMerchantArea = null;
    target.letStep1Detail = null;
    target.rlStep1Detail = null;
    target.btnStep1IncomeNextStep = null;

    // Each anonymous listener captures target, so detaching them keeps a view that outlives the
    // screen from still reaching the activity through its listener.
    incomeMerchantNameScanView.setOnClickListener(null);
    incomeMerchantNameScanView = null;
    idcardNoScanView.setOnClickListener(null);
    idcardNoScanView = null;
    settleNoScanView.setOnClickListener(null);
    settleNoScanView = null;
    step2BankNameView.setOnClickListener(null);
    step2BankNameView = null;
    step2AreaView.setOnClickListener(null);
    step2AreaView = null;
    incomeMerchantAreaView.setOnClickListener(null);
    incomeMerchantAreaView = null;
    step2IncomeMerchantAreaView.setOnClickListener(null);
    step2IncomeMerchantAreaView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
