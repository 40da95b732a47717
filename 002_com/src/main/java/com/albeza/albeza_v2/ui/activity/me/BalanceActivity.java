/*
 * Shows the balance account's total and withdrawable amounts and pages through its outgoings.
 * initData requests the balances for type BALANCE and then loads page 1. loadPage is an override
 * that can also be called for later pages, and it sends each result to showPage or pageFailed. The
 * withdraw button opens the withdrawal screen with the same BALANCE type.
 */
package com.albeza.albeza_v2.ui.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.albeza_v2.adapter.BalanceOutListAdapter;
import com.albeza.albeza_v2.agent.BalanceOutListPresenter;
import com.albeza.albeza_v2.agent.BalanceTypePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.BalanceOutListRsBean;
import com.albeza.albeza_v2.bean.BalanceTypeRsBean;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_jhmf.R;

/**
 * The balance account: its balances (reqBalanceType "BALANCE"), its withdrawal, and its outgoings a
 * page at a time (reqBalanceOutList).
 */
@Route(path = "/me/BalanceActivity")
public class BalanceActivity extends RefreshListActivity {

    /** The balance type of the balance account. */
    private static final String BALANCE = "BALANCE";

    /**
     * Attached in initView; every page of outgoings is shown through it.
     */
    private BalanceOutListAdapter outListAdapter;
    private BalanceOutListPresenter balanceOutListPresenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_balance;
    }

    @Override
    protected String setTitle() {
        return "余额账户";
    }

    @Override
    protected void initView() {
        outListAdapter = new BalanceOutListAdapter(this);
        ((ListView) findViewById(R.id.lv_balance_out)).setAdapter(outListAdapter);
    }

    @Override
    protected void initData() {
        // Independent of the list: a failure here only shows an error, and the outgoings still
        // load.
        new BalanceTypePresenter(this).load(BALANCE, new Callbacks.ListResultCallback<BalanceTypeRsBean.DataBean>() {
            @Override
            public void onSuccess(String tag, int pageSize, BalanceTypeRsBean.DataBean data, int totalCount) {
                ((TextView) findViewById(R.id.tv_balance_total)).setText("余额: " + MoneyUtils.formatMoney(data.getBalance()) + "元");
                ((TextView) findViewById(R.id.tv_balance_available)).setText("可提现: " + MoneyUtils.formatMoney(data.getAvailableBalance()) + "元");
            }

            @Override
            public void onFailure(String tag, int pageNumber, String errorMsg) {
                showError(errorMsg);
            }
        });
        // Has to be created before loadPage(1), which uses it directly.
        balanceOutListPresenter = new BalanceOutListPresenter(this);
        loadPage(1);
    }

    @Override
    protected void eventOnClick() {
        findViewById(R.id.btn_balance_tixian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "余额提现");
                // The same constant as the balance request, so the withdrawal draws on the account
                // shown here.
                bundle.putString("balanceType", BALANCE);
                goActivity("/me/AccountProfitTixianActivity", bundle);
            }
        });
        // Lets RefreshListActivity run its own eventOnClick as well as the listener added above.
        super.eventOnClick();
    }

    @Override
    protected void loadPage(int pageNum) {
        balanceOutListPresenter.load(pageNum, PAGE_SIZE, new Callbacks.ListResultCallback<BalanceOutListRsBean.DataBean>() {
            @Override
            public void onSuccess(String tag, int pageSize, BalanceOutListRsBean.DataBean data, int totalCount) {
                // The outgoings come wrapped in a data object; getList gives this page's rows.
                showPage(pageNum, outListAdapter, data.getList());
            }

            @Override
            public void onFailure(String tag, int pageNumber, String errorMsg) {
                pageFailed(errorMsg);
            }
        });
    }
}
