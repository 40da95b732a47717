/*
 * Shows the agent's total assets and this month's income, with one row per account. Each row opens
 * either the withdrawal screen or the ledger screen for that account's balance type. initView
 * builds both adapters before initData starts three independent requests. Their callbacks fill the
 * total text, the account rows and the income list. The public data is only stored in UserData,
 * where the ledger screens read it. The right title opens the ledger screen in its profit mode,
 * which lists profit records across all accounts.
 */
package com.albeza.albeza_v2.ui.activity.me;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.albeza_v2.adapter.ProfitAdapter;
import com.albeza.albeza_v2.agent.CurrentMonthIncomePresenter;
import com.albeza.albeza_v2.agent.MyAccountPresenter;
import com.albeza.albeza_v2.api.UserData;
import com.albeza.albeza_v2.appinfo.PublicDataPresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.CurrentmonthincomeRsBean;
import com.albeza.albeza_v2.bean.NewMyAccountRsBean;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

import java.util.List;

/**
 * The agent's accounts (reqNewMyAccounData), each with its withdrawal and its ledger, and this
 * month's income by service type (reqCurrentmonthincome); "收益明细" lists the profit records. The
 * public data (reqgetPublicData) is kept in UserData for the ledgers.
 */
@Route(path = "/me/AccountActivity")
public class AccountActivity extends BaseMvpActivity {

    /**
     * Created with a null list in initView and filled only when the account request succeeds; each
     * bound row wires its two buttons to open with that row's own item.
     */
    private BaseItemAdapter<NewMyAccountRsBean.DataBean.AccountBean> accountAdapter;
    private ProfitAdapter profitAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_account;
    }

    @Override
    protected String setTitle() {
        return "我的账户";
    }

    @Override
    protected void initView() {
        accountAdapter = new BaseItemAdapter<NewMyAccountRsBean.DataBean.AccountBean>(this, null, R.layout.item_account) {
            @Override
            public void onBind(ItemViewHolder holder, int position, int viewType, NewMyAccountRsBean.DataBean.AccountBean item) {
                holder.setText(R.id.tv_account_name, item.getBalanceTypeName());
                holder.setText(R.id.tv_account_available, "可提现 " + MoneyUtils.formatMoney(item.getAvailableBalance()) + "元");
                // Both buttons pass the row's item, so the next screen gets that account's
                // balanceType; the action word is appended to the account name for the title, e.g.
                // an account named X opens a screen titled X提现 or X明细.
                holder.setOnClickListener(R.id.tv_account_tixian, v -> open("/me/AccountProfitTixianActivity", item, "提现"));
                holder.setOnClickListener(R.id.tv_account_detail, v -> open("/me/AccountProfitDetilsActivity", item, "明细"));
            }
        };
        ((ListView) findViewById(R.id.lv_accounts)).setAdapter(accountAdapter);
        ((TextView) findViewById(R.id.tv_rightTitle)).setText("收益明细");
        profitAdapter = new ProfitAdapter(this);
        ((ListView) findViewById(R.id.lv_month_income)).setAdapter(profitAdapter);
    }

    /**
     * Packs the two extras the withdrawal and ledger screens read: title for the toolbar, and
     * balanceType, which the ledger screen sends with every page request.
     */
    private void open(String path, NewMyAccountRsBean.DataBean.AccountBean account, String action) {
        Bundle bundle = new Bundle();
        bundle.putString("title", account.getBalanceTypeName() + action);
        bundle.putString("balanceType", account.getBalanceType());
        goActivity(path, bundle);
    }

    @Override
    protected void initData() {
        // The three requests start back to back and are not chained, so their callbacks can arrive
        // in any order; each touches only its own views, so the order does not matter.
        new MyAccountPresenter(this).complete(new Callbacks.ListResultCallback<NewMyAccountRsBean.DataBean>() {
            @Override
            public void onSuccess(String tag, int pageSize, NewMyAccountRsBean.DataBean data, int totalCount) {
                ((TextView) findViewById(R.id.tv_account_total)).setText("总资产: " + MoneyUtils.formatMoney(data.getTotalAmount()) + "元");
                // The adapter starts empty, so this call is what first shows the account rows.
                accountAdapter.replaceAll(data.getList());
            }

            @Override
            public void onFailure(String tag, int pageNumber, String errorMsg) {
                showError(errorMsg);
            }
        });
        new CurrentMonthIncomePresenter(this).complete(new Callbacks.ListResultCallback<List<CurrentmonthincomeRsBean.DataBean>>() {
            @Override
            public void onSuccess(String tag, int pageSize, List<CurrentmonthincomeRsBean.DataBean> list, int totalCount) {
                profitAdapter.replaceAll(list);
            }

            @Override
            public void onFailure(String tag, int pageNumber, String errorMsg) {
                showError(errorMsg);
            }
        });
        // The public data says whether the ledgers show each entry's chain record.
        new PublicDataPresenter(TAG, this).complete(new Callbacks.ResultCallback<PubDataInfo.DataBean>() {
            @Override
            public void onSuccess(String tag, PubDataInfo.DataBean data) {
                // Kept for other screens rather than shown here, so nothing on this screen waits
                // for it.
                UserData.getInstance().setPubDataBean(data);
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                // without it the chain records stay hidden
            }
        });
    }

    @Override
    protected void eventOnClick() {
        // Opens the same ledger screen as a row's 明细 button, but with profit true and no
        // balanceType, which switches that screen to the all-accounts profit records.
        findViewById(R.id.tv_rightTitle).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "收益明细");
            bundle.putBoolean("profit", true);
            goActivity("/me/AccountProfitDetilsActivity", bundle);
        });
    }
}
