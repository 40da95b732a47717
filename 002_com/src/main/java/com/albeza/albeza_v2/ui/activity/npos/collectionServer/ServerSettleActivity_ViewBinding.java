/*
 * Connects a ServerSettleActivity to its layout: the constructor looks up each view by resource
 * ID, stores it in the activity's field with a type check, and attaches debounced click listeners
 * to five views. All five listeners forward to the activity's single onClick(View) handler.
 * unbind() reverses this by clearing the activity's fields and detaching those listeners, and it
 * may run only once per binding.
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

public class ServerSettleActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind(); unbind() sets it to null and uses that null to
   * detect a second call.
   */
  private ServerSettleActivity target;

  /**
   * The five view fields below keep the clickable views themselves, so unbind() can still remove
   * their listeners after the activity's own fields are cleared.
   */
  private View viewLayoutBankhint;

  private View viewTvBankName;

  private View viewLayoutZh;

  private View viewTvKhdq;

  private View viewBtnNext;

  @UiThread
  public ServerSettleActivity_ViewBinding(ServerSettleActivity target) {
    // Uses the window's decor view as the search root, so every ID must already be in the
    // activity's inflated content; the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerSettleActivity_ViewBinding(final ServerSettleActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the ID is
    // absent or the view is not of the given class, so a layout change that drops or retypes one
    // of these views fails here at bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_rightCenterTitle, "field 'tvRightCenterTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_rightTitle, "field 'tvRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.layoutName = Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'layoutName'", LinearLayout.class);
    // Clickable views are fetched once as a plain View, then cast for the activity's field, and
    // the same instance is kept for later listener removal.
    view = Utils.findRequiredView(source, R.id.layout_bankhint, "field 'layoutBankhint' and method 'onClick'");
    target.layoutBankhint = Utils.castView(view, R.id.layout_bankhint, "field 'layoutBankhint'", LinearLayout.class);
    viewLayoutBankhint = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, then calls the shared onClick; that handler must branch on v.getId() because five
    // different views reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAccno = Utils.findRequiredViewAsType(source, R.id.tv_accno, "field 'tvAccno'", EditText.class);
    target.layoutCertid = Utils.findRequiredViewAsType(source, R.id.layout_certid, "field 'layoutCertid'", LinearLayout.class);
    target.tvBankmobile = Utils.findRequiredViewAsType(source, R.id.tv_bankmobile, "field 'tvBankmobile'", EditText.class);
    target.layoutBankmobile = Utils.findRequiredViewAsType(source, R.id.layout_bankmobile, "field 'layoutBankmobile'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName' and method 'onClick'");
    target.tvBankName = Utils.castView(view, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    viewTvBankName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvZh = Utils.findRequiredViewAsType(source, R.id.tv_zh, "field 'tvZh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_zh, "field 'layoutZh' and method 'onClick'");
    target.layoutZh = Utils.castView(view, R.id.layout_zh, "field 'layoutZh'", LinearLayout.class);
    viewLayoutZh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_khdq, "field 'tvKhdq' and method 'onClick'");
    target.tvKhdq = Utils.castView(view, R.id.tv_khdq, "field 'tvKhdq'", TextView.class);
    viewTvKhdq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutKhdq = Utils.findRequiredViewAsType(source, R.id.layout_khdq, "field 'layoutKhdq'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", CustomButton.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSettleType = Utils.findRequiredViewAsType(source, R.id.tv_settle_type, "field 'tvSettleType'", TextView.class);
    target.layoutIdCard = Utils.findRequiredViewAsType(source, R.id.layout_id_card, "field 'layoutIdCard'", LinearLayout.class);
    target.tvIdCardNo = Utils.findRequiredViewAsType(source, R.id.tv_id_card_no, "field 'tvIdCardNo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerSettleActivity target = this.target;
    // A second unbind() fails here instead of clearing an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields releases its references to the view tree; activity code
    // that runs after unbind() sees null for every field listed here.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightCenterTitle = null;
    target.tvRightTitle = null;
    target.toolbar = null;
    target.tvName = null;
    target.layoutName = null;
    target.layoutBankhint = null;
    target.tvAccno = null;
    target.layoutCertid = null;
    target.tvBankmobile = null;
    target.layoutBankmobile = null;
    target.tvBankName = null;
    target.tvZh = null;
    target.layoutZh = null;
    target.tvKhdq = null;
    target.layoutKhdq = null;
    target.btnNext = null;
    target.tvSettleType = null;
    target.layoutIdCard = null;
    target.tvIdCardNo = null;

    // Each anonymous listener captures target, so detaching them removes the views' last hold on
    // the activity.
    viewLayoutBankhint.setOnClickListener(null);
    viewLayoutBankhint = null;
    viewTvBankName.setOnClickListener(null);
    viewTvBankName = null;
    viewLayoutZh.setOnClickListener(null);
    viewLayoutZh = null;
    viewTvKhdq.setOnClickListener(null);
    viewTvKhdq = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
