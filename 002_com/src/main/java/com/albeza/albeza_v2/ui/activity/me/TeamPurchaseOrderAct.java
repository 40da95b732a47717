/*
 * Pages through the team's purchase orders, PAGE_SIZE at a time, filtered by orderStatus and
 * orderNo. Pull-to-refresh and load-more both go through loadOrders. It replaces the list on page
 * 1, appends on later pages, and steps page back when a later page fails. A filter result from
 * TeamPurchaseScreenAct or a finished shipment restarts at page 1. This activity is also the
 * adapter's operate listener and the toolbar's click listener.
 */
package com.albeza.albeza_v2.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albeza.albeza_v2.adapter.TeamPurchaseOrderAdapter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.TeamPurchaseOrdeInfo;
import com.albeza.albeza_v2.e.order.TeamListPurchaseOrderPresenter;
import com.albeza.albeza_v2.ui.activity.PageRefreshListener;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The purchase orders of the team's members. The toolbar's 筛选 opens the filter screen, whose
 * choice reloads the list; an order opens its details, and 发货 on an order waiting for shipment
 * opens the shipping screen.
 */
@Route(path = "/me/TeamPurchaseOrderAct")
public class TeamPurchaseOrderAct extends BaseMvpActivity implements TeamPurchaseOrderAdapter.OnOrderOperateListener {

    /**
     * Request codes are told apart only for reading extras; any RESULT_OK leads to a reload.
     */
    private static final int REQUEST_FILTER = 100;
    private static final int REQUEST_SEND_OUT = 101;
    private static final int PAGE_SIZE = 20;

    private TextView tvEmpty;
    private TeamPurchaseOrderAdapter adapter;
    private TeamListPurchaseOrderPresenter listPresenter;
    /**
     * The current filter. Empty strings mean no filter and are sent as they are; onActivityResult
     * maps a missing or empty extra to "" so these never become null.
     */
    private String orderStatus = "";
    private String orderNo = "";
    /**
     * The page last requested, starting at 1. loadPage, loadOrders and its callbacks all share it,
     * and the callbacks read it when the answer arrives.
     */
    private int page = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_team_purchase_order;
    }

    @Override
    protected String setTitle() {
        return "团队采购订单";
    }

    @Override
    protected void initView() {
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView rvOrder = findViewById(R.id.rv_order);
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TeamPurchaseOrderAdapter(this, this);
        // Rows are the adapter's child items, and childPosition indexes straight into getItems().
        adapter.setOnChildClickListener((a, holder, groupPosition, childPosition) ->
                openDetails(adapter.getItems().get(childPosition)));
        rvOrder.setAdapter(adapter);
        TextView tvFilter = findViewById(R.id.tv_rightTitle);
        tvFilter.setText("筛选");
        // onClick below opens the filter screen for any click it receives.
        tvFilter.setOnClickListener(this);
        listPresenter = new TeamListPurchaseOrderPresenter(this);
    }

    @Override
    protected void initData() {
        ((SmartRefreshLayout) findViewById(R.id.refreshLayout)).setOnRefreshLoadMoreListener(new PageRefreshListener() {
            @Override
            protected void loadPage(boolean first) {
                // first means a refresh, which goes back to page 1. Otherwise the next page is
                // asked for, e.g. page 2 becomes 3 before the request.
                page = first ? 1 : page + 1;
                loadOrders();
            }
        });
        loadOrders();
    }

    @Override
    protected void eventOnClick() {
    }

    /** The page's orders under the current filter: page 1 replaces the list, later pages add to it. */
    private void loadOrders() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderStatus", orderStatus);
        params.put("orderNo", orderNo);
        listPresenter.load(page, PAGE_SIZE, params, new Callbacks.DataCallback<List<TeamPurchaseOrdeInfo.DataBean>>() {
            @Override
            public void onSuccess(String tag, List<TeamPurchaseOrdeInfo.DataBean> list, int totalCount) {
                // page is read when the answer arrives, so page 1 replaces the list and any later
                // page appends.
                if (page == 1) {
                    adapter.replaceItems(list);
                } else {
                    adapter.addItems(list);
                }
                // The empty view follows the whole list, not this page, so an empty later page
                // keeps the earlier rows showing.
                tvEmpty.setVisibility(adapter.getItems().isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                if (page == 1) {
                    adapter.removeAll();
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    // Undoes the increment so the next load-more asks for the same page again. A
                    // failed first page clears the list instead.
                    page--;
                }
                showError(errorMsg);
            }
        });
    }

    private void openDetails(TeamPurchaseOrdeInfo.DataBean order) {
        Bundle extras = new Bundle();
        extras.putString("id", order.getId());
        goActivity("/me/TeamOrderDetailsAct", extras);
    }

    @Override
    public void onOrderOperate(TeamPurchaseOrdeInfo.DataBean order) {
        goActivityForResult("/me/TeamSendOutAct", TeamSendOutAct.extras(order), REQUEST_SEND_OUT);
    }

    /** The toolbar's 筛选: the filter screen starts from the current choice. */
    @Override
    public void onClick(View v) {
        Bundle extras = new Bundle();
        extras.putString("orderStatus", orderStatus);
        extras.putString("orderNo", orderNo);
        goActivityForResult("/me/TeamPurchaseScreenAct", extras, REQUEST_FILTER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_FILTER && data != null) {
            // A missing or empty extra becomes "" so the filter strings stay non-null.
            orderStatus = TextUtils.isEmpty(data.getStringExtra("orderStatus")) ? "" : data.getStringExtra("orderStatus");
            orderNo = TextUtils.isEmpty(data.getStringExtra("orderNo")) ? "" : data.getStringExtra("orderNo");
        }
        // Any RESULT_OK, whether from the filter or a shipment, reloads from page 1 with the
        // current filter.
        page = 1;
        loadOrders();
    }
}
