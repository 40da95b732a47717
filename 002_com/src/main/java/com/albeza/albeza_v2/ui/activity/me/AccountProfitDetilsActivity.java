/*
 * Pages through either one account's ledger or, when the profit extra is true, the profit records
 * of all accounts, in a single list view. initView reads the mode once and attaches the matching
 * adapter. initData creates both presenters and asks for page 1. loadPage, an override the base
 * class can also call for later pages, sends each request to that mode's presenter. Results and
 * failures go back through showPage and pageFailed with the page number that was asked for.
 */
package com.albeza.albeza_v2.ui.activity.me;

import android.text.TextUtils;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.albeza_v2.adapter.AccountProfitDetailAdapter;
import com.albeza.albeza_v2.adapter.ProfitDetailsAdapter;
import com.albeza.albeza_v2.agent.ProfitDetailsPresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.AccountProfitDetailRsBean;
import com.albeza.albeza_v2.bean.ProfitDetailsDataRsBean;
import com.albeza.albeza_v2.profile.AccountProfitDetailPresenter;
import com.albeza.albeza_v2_jhmf.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The ledger of one account (its "balanceType" extra), a page at a time
 * (reqAccountProfitDetailData): what came in and went out, and the balance after each. Opened
 * with "profit" true instead, it lists the profit records of all accounts (reqProfitDetailsData).
 */
@Route(path = "/me/AccountProfitDetilsActivity")
public class AccountProfitDetilsActivity extends RefreshListActivity {


    private AccountProfitDetailAdapter detailAdapter;
    private AccountProfitDetailPresenter detailPresenter;
    /**
     * Fixed in initView; loadPage and the attached adapter both follow it, so a page of one mode
     * is only ever shown through that mode's adapter.
     */
    private boolean profit;
    private ProfitDetailsAdapter profitDetailsAdapter;
    private ProfitDetailsPresenter profitDetailsPresenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_account_profit_detils;
    }

    @Override
    protected String setTitle() {
        String title = bundle.getString("title");
        // Falls back to 账户明细 when no title extra is given or it is empty.
        return TextUtils.isEmpty(title) ? "账户明细" : title;
    }

    @Override
    protected void initView() {
        // getBoolean yields false when the extra is absent, so a plain launch, such as a row's 明细
        // button, shows the account ledger.
        profit = bundle.getBoolean("profit");
        detailAdapter = new AccountProfitDetailAdapter(this);
        profitDetailsAdapter = new ProfitDetailsAdapter(this);
        ((ListView) findViewById(R.id.lv_profit_detail)).setAdapter(profit ? profitDetailsAdapter : detailAdapter);
    }

    @Override
    protected void initData() {
        // Both presenters are created whichever mode is in use, so neither branch of loadPage
        // meets a null presenter.
        detailPresenter = new AccountProfitDetailPresenter(this);
        profitDetailsPresenter = new ProfitDetailsPresenter(this);
        loadPage(1);
    }

    @Override
    protected void loadPage(int pageNo) {
        // The map stays empty in profit mode; only the ledger mode adds balanceType.
        Map<String, Object> params = new HashMap<>();
        if (profit) {
            loadProfitPage(pageNo, params);
            return;
        }
        params.put("balanceType", bundle.getString("balanceType"));
        detailPresenter.load(pageNo, PAGE_SIZE, params, new Callbacks.ListResultCallback<List<AccountProfitDetailRsBean.DataBean>>() {
            @Override
            public void onSuccess(String tag, int pageSize, List<AccountProfitDetailRsBean.DataBean> list, int totalCount) {
                // The captured pageNo, not the callback's pageSize, tells showPage which page
                // these rows belong to.
                showPage(pageNo, detailAdapter, list);
            }

            @Override
            public void onFailure(String tag, int pageNumber, String errorMsg) {
                pageFailed(errorMsg);
            }
        });
    }

    private void loadProfitPage(int pageNo, Map<String, Object> params) {
        profitDetailsPresenter.load(pageNo, PAGE_SIZE, params, new Callbacks.ListResultCallback<ProfitDetailsDataRsBean.DataBean>() {
            @Override
            public void onSuccess(String tag, int pageSize, ProfitDetailsDataRsBean.DataBean data, int totalCount) {
                // The profit response wraps its rows in a data object, so the page's list is taken
                // out with getList.
                showPage(pageNo, profitDetailsAdapter, data.getList());
            }

            @Override
            public void onFailure(String tag, int pageNumber, String errorMsg) {
                pageFailed(errorMsg);
            }
        });
    }
}
