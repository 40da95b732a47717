/*
 * Looks up AccountProfitTixianActivity's views by id under a given root, assigns them to the
 * activity's fields, and routes clicks on five of them to onViewClicked; unbind clears them again.
 * The one-argument constructor uses the window's decor view as the root, so it needs the content
 * view already set. findRequiredViewAsType fails at once if an id is missing or has another type.
 * unbind works only once, because clearing target makes any second call throw
 * IllegalStateException.
 */
package com.albeza.albeza_v2.ui.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_jhmf.R;

/**
 * Binds AccountProfitTixianActivity's views and its click handler.
 */
public class AccountProfitTixianActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind sets it to null; that null is what marks the bindings
   * as cleared.
   */
  private AccountProfitTixianActivity target;

  @UiThread
  public AccountProfitTixianActivity_ViewBinding(AccountProfitTixianActivity target) {
    // The decor view only holds the activity's views after its content view is set; before that,
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountProfitTixianActivity_ViewBinding(final AccountProfitTixianActivity target, View source) {
    this.target = target;

    // The field is bound as a TextView, so the layout's iv_back view has to be a TextView for this
    // lookup to pass.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", TextView.class);
    target.rlTixianBack = Utils.findRequiredViewAsType(source, R.id.rl_tixian_back, "field 'rlTixianBack'", RelativeLayout.class);
    target.tvTixianAll = Utils.findRequiredViewAsType(source, R.id.tv_tixian_all, "field 'tvTixianAll'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.btnTx = Utils.findRequiredViewAsType(source, R.id.btn_tx, "field 'btnTx'", Button.class);
    target.ivCloseMoney = Utils.findRequiredViewAsType(source, R.id.iv_close_money, "field 'ivCloseMoney'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_rightTitle, "field 'tvRightTitle'", TextView.class);
    target.tvRightCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_rightCenterTitle, "field 'tvRightCenterTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'ivBankIcon'", ImageView.class);
    target.ivBankName = Utils.findRequiredViewAsType(source, R.id.iv_bank_name, "field 'ivBankName'", TextView.class);
    target.tvBankUserName = Utils.findRequiredViewAsType(source, R.id.tv_bank_user_name, "field 'tvBankUserName'", TextView.class);
    target.tvKeTixian = Utils.findRequiredViewAsType(source, R.id.tv_ke_tixian, "field 'tvKeTixian'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivProfitMoney = Utils.findRequiredViewAsType(source, R.id.iv_profit_money, "field 'ivProfitMoney'", ImageView.class);
    target.tvAccountBalanceValue = Utils.findRequiredViewAsType(source, R.id.tv_accountBalance_value, "field 'tvAccountBalanceValue'", TextView.class);
    target.tvPreAdjustedAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_preAdjustedAmount_value, "field 'tvPreAdjustedAmountValue'", TextView.class);
    target.rlPreAdjustedAmountContainer = Utils.findRequiredViewAsType(source, R.id.rl_preAdjustedAmount_container, "field 'rlPreAdjustedAmountContainer'", RelativeLayout.class);
    target.rlAccountBalanceContainer = Utils.findRequiredViewAsType(source, R.id.rl_accountBalance_container, "field 'rlAccountBalanceContainer'", RelativeLayout.class);
    // The views of @OnClick: each click goes to onViewClicked.
    for (int id : new int[] {R.id.rl_tixian_back, R.id.tv_tixian_all, R.id.iv_close_money, R.id.btn_tx, R.id.tv_preAdjustedAmount_value}) {
      // DebouncingOnClickListener ignores a click that arrives before the previous one has been
      // let through, so a fast double tap on btn_tx calls onViewClicked once.
      Utils.findRequiredView(source, id, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is passed on, so onViewClicked can tell the five views apart by their
          // ids.
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountProfitTixianActivity target = this.target;
    // Guards against a second unbind; since target is nulled right after, every later call stops
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any use of them after
    // unbind throws NullPointerException.
    target.ivBack = null;
    target.rlTixianBack = null;
    target.tvTixianAll = null;
    target.etMoney = null;
    target.tvBalance = null;
    target.btnTx = null;
    target.ivCloseMoney = null;
    target.tvHint = null;
    target.tvRightTitle = null;
    target.tvRightCenterTitle = null;
    target.tvTitle = null;
    target.ivBankIcon = null;
    target.ivBankName = null;
    target.tvBankUserName = null;
    target.tvKeTixian = null;
    target.toolbar = null;
    target.ivProfitMoney = null;
    target.tvAccountBalanceValue = null;
    target.tvPreAdjustedAmountValue = null;
    target.rlPreAdjustedAmountContainer = null;
    target.rlAccountBalanceContainer = null;
  }
}
