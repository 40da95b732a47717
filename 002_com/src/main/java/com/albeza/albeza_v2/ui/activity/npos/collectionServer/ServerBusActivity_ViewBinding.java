/*
 * Binds ServerBusActivity's views from the layout into its fields and sends clicks on the address
 * text, the licence address field and the next button to target.onClick through debouncing
 * listeners. Each view is looked up as required, so a missing id or a view of the wrong type fails
 * at binding with a message naming the field. unbind may run once: it clears every field and the
 * three click listeners, and it throws if the bindings are already cleared.
 */
package com.albeza.albeza_v2.ui.activity.npos.collectionServer;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.albeza_v2.ui.view.CustomButton;
import com.albeza.albeza_v2_jhmf.R;

/**
 * Butter Knife binding of ServerBusActivity: binds its views and sends the clicks on the business
 * region, the licence region and the submit button to onClick.
 */
public class ServerBusActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already released.
   */
  private ServerBusActivity target;

  /**
   * The views that got click listeners are kept so unbind can remove them.
   */
  private View tvAddressView;

  private View btnNextView;

  private View etBusLicenseAddressView;

  @UiThread
  public ServerBusActivity_ViewBinding(ServerBusActivity target) {
    // Without a given source view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerBusActivity_ViewBinding(final ServerBusActivity target, View source) {
    this.target = target;

    View view;
    target.layoutHangye = Utils.findRequiredViewAsType(source, R.id.layout_hangye, "field 'layoutHangye'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_rightTitle, "field 'tvRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvHangye = Utils.findRequiredViewAsType(source, R.id.tv_hangye, "field 'tvHangye'", TextView.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layoutAddress'", LinearLayout.class);
    // The address view is looked up once and serves both the field and the click listener; the
    // description names both, so a lookup failure says which one.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // The debouncing listener drops clicks that follow each other too quickly, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutAddressDetail = Utils.findRequiredViewAsType(source, R.id.layout_address_detail, "field 'layoutAddressDetail'", LinearLayout.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    // The next button is bound as a CustomButton and routed to the same onClick.
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", CustomButton.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutBusLicenseContent = Utils.findRequiredViewAsType(source, R.id.layout_busLicense_content, "field 'layoutBusLicenseContent'", LinearLayout.class);
    target.layoutBusLicenseName = Utils.findRequiredViewAsType(source, R.id.layout_busLicenseName, "field 'layoutBusLicenseName'", LinearLayout.class);
    target.etBusLicenseName = Utils.findRequiredViewAsType(source, R.id.et_busLicenseName, "field 'etBusLicenseName'", EditText.class);
    target.layoutBusLicenseNo = Utils.findRequiredViewAsType(source, R.id.layout_busLicenseNo, "field 'layoutBusLicenseNo'", LinearLayout.class);
    target.etBusLicenseNo = Utils.findRequiredViewAsType(source, R.id.et_busLicenseNo, "field 'etBusLicenseNo'", EditText.class);
    target.layoutBusLicenseAddress = Utils.findRequiredViewAsType(source, R.id.layout_busLicenseAddress, "field 'layoutBusLicenseAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_busLicenseAddress, "field 'etBusLicenseAddress' and method 'onClick'");
    // The licence address is bound as a clickable TextView, unlike the licence name and number,
    // which are EditTexts without listeners.
    target.etBusLicenseAddress = Utils.castView(view, R.id.et_busLicenseAddress, "field 'etBusLicenseAddress'", TextView.class);
    etBusLicenseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutBusLicenseAddressDetail = Utils.findRequiredViewAsType(source, R.id.layout_busLicenseAddress_detail, "field 'layoutBusLicenseAddressDetail'", LinearLayout.class);
    target.etBusLicenseAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_busLicenseAddress_detail, "field 'etBusLicenseAddressDetail'", EditText.class);
    target.tvRightCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_rightCenterTitle, "field 'tvRightCenterTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerBusActivity target = this.target;
    // A second unbind throws IllegalStateException rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutHangye = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightTitle = null;
    target.toolbar = null;
    target.tvHangye = null;
    target.layoutAddress = null;
    target.tvAddress = null;
    target.layoutAddressDetail = null;
    target.tvAddressDetail = null;
    target.btnNext = null;
    target.layoutBusLicenseContent = null;
    target.layoutBusLicenseName = null;
    target.etBusLicenseName = null;
    target.layoutBusLicenseNo = null;
    target.etBusLicenseNo = null;
    target.layoutBusLicenseAddress = null;
    target.etBusLicenseAddress = null;
    target.layoutBusLicenseAddressDetail = null;
    target.etBusLicenseAddressDetail = null;
    target.tvRightCenterTitle = null;

    // The listeners are removed because the anonymous listeners hold the activity through target.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    etBusLicenseAddressView.setOnClickListener(null);
    etBusLicenseAddressView = null;
  }
}
