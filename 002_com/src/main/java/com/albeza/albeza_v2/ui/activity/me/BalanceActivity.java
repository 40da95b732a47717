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
import com.albeza.albeza_v2.util.CommonUtils;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The balance account: its balances (reqBalanceType "BALANCE"), its withdrawal, and its outgoings a
 * page at a time (reqBalanceOutList).
 */
@Route(path = "/me/BalanceActivity")
public class BalanceActivity extends BaseMvpActivity {

    /** The balance type of the balance account. */
    private static final String BALANCE = "BALANCE";
    private static final int PAGE_SIZE = 20;

    private SmartRefreshLayout refreshLayout;
    private BalanceOutListAdapter outListAdapter;
    private BalanceOutListPresenter balanceOutListPresenter;
    private int page = 1;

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
        refreshLayout = findViewById(R.id.refreshLayout);
        outListAdapter = new BalanceOutListAdapter(this);
        ((ListView) findViewById(R.id.lv_balance_out)).setAdapter(outListAdapter);
    }

    @Override
    protected void initData() {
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
                bundle.putString("balanceType", BALANCE);
                goActivity("/me/AccountProfitTixianActivity", bundle);
            }
        });
        refreshLayout.setOnRefreshListener(layout -> loadPage(1));
        refreshLayout.setOnLoadMoreListener(layout -> loadPage(page + 1));
    }

    private void loadPage(int pageNum) {
        balanceOutListPresenter.load(pageNum, PAGE_SIZE, new Callbacks.ListResultCallback<BalanceOutListRsBean.DataBean>() {
            @Override
            public void onSuccess(String tag, int pageSize, BalanceOutListRsBean.DataBean data, int totalCount) {
                CommonUtils.finishSmartRefresh(refreshLayout);
                page = pageNum;
                if (pageNum == 1) {
                    outListAdapter.replaceAll(data.getList());
                } else {
                    outListAdapter.addAll(data.getList());
                }
            }

            @Override
            public void onFailure(String tag, int pageNumber, String errorMsg) {
                CommonUtils.finishSmartRefresh(refreshLayout);
                showError(errorMsg);
            }
        });
    }
}
