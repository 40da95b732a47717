/*
 * Shows the wallet's total and withdrawable balances and pages through its withdrawal records.
 * initData starts the balance request and page 1 together, and neither waits for the other. Later
 * pages come through the loadPage override, which hands rows to showPage and errors to pageFailed.
 */
package com.albeza.albeza_v2.ui.activity.me;

import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.albeza_v2.adapter.WithdrawAdapter;
import com.albeza.albeza_v2.agent.MyAccountPresenter2;
import com.albeza.albeza_v2.agent.WithdrawListPresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.MyAccountRsBean;
import com.albeza.albeza_v2.bean.WithdrawllistRsBean;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_jhmf.R;

/**
 * Wallet overview: the balances (reqMyAccounData) and the withdrawal records, a page at a time
 * (reqWithdrawllist). Opened by the fund-change push ("intent_flag" "jpush_balance") and after a
 * withdrawal is submitted.
 */
@Route(path = "/me/BalanceAllActivity")
public class BalanceAllActivity extends RefreshListActivity {


    /**
     * Attached to lv_withdraw in initView, before any page can arrive.
     */
    private WithdrawAdapter withdrawAdapter;
    private WithdrawListPresenter withdrawListPresenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_balance_all;
    }

    @Override
    protected String setTitle() {
        return "我的钱包";
    }

    @Override
    protected void initView() {
        withdrawAdapter = new WithdrawAdapter(this);
        ((ListView) findViewById(R.id.lv_withdraw)).setAdapter(withdrawAdapter);
    }

    @Override
    protected void initData() {
        // A failed balance request shows an error but leaves the record list loading.
        new MyAccountPresenter2(this).complete(new Callbacks.ListResultCallback<MyAccountRsBean.DataBean>() {
            @Override
            public void onSuccess(String tag, int pageSize, MyAccountRsBean.DataBean data, int totalCount) {
                ((TextView) findViewById(R.id.tv_wallet_balance)).setText("总余额: " + MoneyUtils.formatMoney(data.getBalance()) + "元");
                ((TextView) findViewById(R.id.tv_wallet_available)).setText("可提现: " + MoneyUtils.formatMoney(data.getAvailableBalance()) + "元");
            }

            @Override
            public void onFailure(String tag, int pageNumber, String errorMsg) {
                showError(errorMsg);
            }
        });
        // Created just before loadPage(1), its first user.
        withdrawListPresenter = new WithdrawListPresenter(this);
        loadPage(1);
    }

    @Override
    protected void loadPage(int pageNum) {
        withdrawListPresenter.load(pageNum, PAGE_SIZE, new Callbacks.ListResultCallback<WithdrawllistRsBean.DataBean>() {
            @Override
            public void onSuccess(String tag, int pageSize, WithdrawllistRsBean.DataBean data, int totalCount) {
                // pageNum from the request, not the callback's pageSize, tells showPage which page
                // these rows are.
                showPage(pageNum, withdrawAdapter, data.getList());
            }

            @Override
            public void onFailure(String tag, int pageNumber, String errorMsg) {
                pageFailed(errorMsg);
            }
        });
    }
}
