/*
 * Connects the service detail screen's views to a ServeDetailActivity. The constructor finds each
 * required view by resource id and stores it in the activity's matching field. For the eight
 * clickable items it also adds a DebouncingOnClickListener that forwards every click to the single
 * target.onClick. Each clickable view is kept in a field of this class as well, so unbind can
 * detach its listener after the activity's fields are cleared. unbind may run only once after
 * construction, and it releases the target.
 */
package com.albeza.albeza_v2.ui.activity.npos.collectionServer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.albeza_v2.ui.view.CustomButton;
import com.albeza.albeza_v2_jhmf.R;

/**
 * 服务详情
 */

public class ServeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private ServeDetailActivity target;

  /**
   * These eight View fields hold the same objects as the activity's clickable fields; they are
   * kept so unbind can still reach the views after nulling the activity's fields.
   */
  private View certificateView;

  private View basicInfoView;

  private View operateInfoView;

  private View accountInfoView;

  private View serveRateView;

  private View serveLimitView;

  private View nextStepView;

  private View serveCancelView;

  /**
   * Looks views up under the activity window's decor view, so the activity's content view must
   * already be set, or the required lookups below throw.
   */
  @UiThread
  public ServeDetailActivity_ViewBinding(ServeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServeDetailActivity_ViewBinding(final ServeDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast to the field's type,
    // recorded in this class, and then given its listener.
    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_rightCenterTitle, "field 'tvRightCenterTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_rightTitle, "field 'tvRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Utils.findRequiredView throws IllegalStateException when the id is not under source; the
    // description string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.serve_detail_certificate, "field 'serveDetailCertificate' and method 'onClick'");
    target.serveDetailCertificate = Utils.castView(view, R.id.serve_detail_certificate, "field 'serveDetailCertificate'", HorizontalItemView.class);
    certificateView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.serve_detail_basic_info, "field 'serveDetailBasicInfo' and method 'onClick'");
    target.serveDetailBasicInfo = Utils.castView(view, R.id.serve_detail_basic_info, "field 'serveDetailBasicInfo'", HorizontalItemView.class);
    basicInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.serve_detail_operate_info, "field 'serveDetailOperateInfo' and method 'onClick'");
    target.serveDetailOperateInfo = Utils.castView(view, R.id.serve_detail_operate_info, "field 'serveDetailOperateInfo'", HorizontalItemView.class);
    operateInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.serve_detail_account_info, "field 'serveDetailAccountInfo' and method 'onClick'");
    target.serveDetailAccountInfo = Utils.castView(view, R.id.serve_detail_account_info, "field 'serveDetailAccountInfo'", HorizontalItemView.class);
    accountInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.serve_detail_serve_rate, "field 'serveDetailServeRate' and method 'onClick'");
    target.serveDetailServeRate = Utils.castView(view, R.id.serve_detail_serve_rate, "field 'serveDetailServeRate'", HorizontalItemView.class);
    serveRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.serve_detail_serve_limit, "field 'serveDetailServeLimit' and method 'onClick'");
    target.serveDetailServeLimit = Utils.castView(view, R.id.serve_detail_serve_limit, "field 'serveDetailServeLimit'", HorizontalItemView.class);
    serveLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description text view only gets a field; it has no click handler.
    target.serveDetailServeDescribe = Utils.findRequiredViewAsType(source, R.id.serve_detail_serve_describe, "field 'serveDetailServeDescribe'", TextView.class);
    // The next-step and cancel buttons share the same onClick as the items above, so the activity
    // has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_step1_income_next_step, "field 'btnStep1IncomeNextStep' and method 'onClick'");
    target.btnStep1IncomeNextStep = Utils.castView(view, R.id.btn_step1_income_next_step, "field 'btnStep1IncomeNextStep'", CustomButton.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.serve_detail_serve_cancel, "field 'serveDetailServeCancel' and method 'onClick'");
    target.serveDetailServeCancel = Utils.castView(view, R.id.serve_detail_serve_cancel, "field 'serveDetailServeCancel'", CustomButton.class);
    serveCancelView = view;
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
    ServeDetailActivity target = this.target;
    // Fails on a second call, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightCenterTitle = null;
    target.tvRightTitle = null;
    target.toolbar = null;
    target.serveDetailCertificate = null;
    target.serveDetailBasicInfo = null;
    target.serveDetailOperateInfo = null;
    target.serveDetailAccountInfo = null;
    target.serveDetailServeRate = null;
    target.serveDetailServeLimit = null;
    target.serveDetailServeDescribe = null;
    target.btnStep1IncomeNextStep = null;
    target.serveDetailServeCancel = null;

    // Listeners are removed through the views kept in this class, since the activity's fields were
    // nulled above.
    certificateView.setOnClickListener(null);
    certificateView = null;
    basicInfoView.setOnClickListener(null);
    basicInfoView = null;
    operateInfoView.setOnClickListener(null);
    operateInfoView = null;
    accountInfoView.setOnClickListener(null);
    accountInfoView = null;
    serveRateView.setOnClickListener(null);
    serveRateView = null;
    serveLimitView.setOnClickListener(null);
    serveLimitView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    serveCancelView.setOnClickListener(null);
    serveCancelView = null;
  }
}
