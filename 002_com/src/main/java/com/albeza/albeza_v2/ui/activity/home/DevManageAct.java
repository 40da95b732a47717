/*
 * Shows one paged terminal list at a time in a single ListView, using six adapters indexed by tab
 * from 0 to 5, and keeps the transfer cart in AgentDatabaseHelper. selectTab swaps the adapter and
 * loads page 1. Pulls go through PageRefreshListener, which sets page and calls load, and load
 * picks the request by tab. Each callback checks that its tab is still the one shown and steps
 * page back when a later page fails. The first page of the all tab is stored so that a network
 * failure can show it offline.
 */
package com.albeza.albeza_v2.ui.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.albeza_v2.adapter.DevMineActiveAdapter;
import com.albeza.albeza_v2.adapter.DevMineAllAdapter;
import com.albeza.albeza_v2.adapter.DevMineOverAssAdapter;
import com.albeza.albeza_v2.adapter.DevMineUnderAssAdapter;
import com.albeza.albeza_v2.adapter.DevTeamAdapter;
import com.albeza.albeza_v2.adapter.DeviceSelectAdapter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.TerminalListByChangeDataRsBean;
import com.albeza.albeza_v2.bean.TerminalListPersonTeamAllRsBean;
import com.albeza.albeza_v2.bean.TerminalListPersonalAllRsBean;
import com.albeza.albeza_v2.database.AgentDatabaseHelper;
import com.albeza.albeza_v2.terminal.TerminalListByChange;
import com.albeza.albeza_v2.terminal.TerminalListPersonStandardEnd;
import com.albeza.albeza_v2.terminal.TerminalListPersonTeamAll;
import com.albeza.albeza_v2.terminal.TerminalListPersonalActive;
import com.albeza.albeza_v2.terminal.TerminalListPersonalAll;
import com.albeza.albeza_v2.terminal.TerminalListPersonalStanding;
import com.albeza.albeza_v2.ui.activity.PageRefreshListener;
import com.albeza.albeza_v2.ui.activity.PushOpenedActivity;
import com.albeza.albeza_v2.ui.view.CustomButton;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.common.adapter.BaseItemAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的资产 设备管理: the agent's terminals by tab (all, activated, in assessment, assessed), the
 * team's terminals by member, and the terminals that can be transferred, where the ones picked go
 * into the transfer cart (agent database) and on to the choice of recipient. Also opened by the
 * deliver-terminal push ("intent_flag" "jpush_common_back_main": back goes to the main screen).
 */
@Route(path = "/home/DevManageAct")
public class DevManageAct extends PushOpenedActivity {

    /**
     * The number of rows asked for in each page request.
     */
    private static final int PAGE_SIZE = 10;
    private static final int TAB_ALL = 0;
    /**
     * Tab numbers index adapters, and the children of llTabs map to them by position, so the tab
     * strip may hold at most six entries. In load, tabs 1 to 3 appear as plain numbers.
     */
    private static final int TAB_TEAM = 4;
    private static final int TAB_TRANSFER = 5;

    private LinearLayout llTabs;
    private TextView tvTotal;
    private ListView lvData;
    private SmartRefreshLayout refreshLayout;
    private CustomButton ctbTransfer;

    /**
     * The tab shown, and the 1-based page last asked for it. Both are shared fields that callbacks
     * read when a reply arrives, not when the request was sent.
     */
    private int tab = TAB_ALL;
    private int page = 1;
    /** How many terminals the cart held when last shown. */
    private int carted;
    private AgentDatabaseHelper database;
    /**
     * One adapter per tab, in tab order. Each keeps its rows while other tabs are shown, and
     * selectTab clears the one it is about to show.
     */
    private BaseItemAdapter<?>[] adapters;

    @Override
    protected int getContentView() {
        return R.layout.activity_dev_manage;
    }

    @Override
    protected String setTitle() {
        return "设备管理";
    }

    @Override
    protected void initView() {
        llTabs = findViewById(R.id.ll_tabs);
        tvTotal = findViewById(R.id.tv_total);
        lvData = findViewById(R.id.lv_data);
        refreshLayout = findViewById(R.id.refreshLayout);
        ctbTransfer = findViewById(R.id.ctb_transfer);
        ((TextView) findViewById(R.id.tv_rightTitle)).setText("划拨记录");
    }

    @Override
    protected void initData() {
        // The helper is opened here with an empty second argument and closed in onDestroy.
        database = new AgentDatabaseHelper(this, "");
        DeviceSelectAdapter selectAdapter = new DeviceSelectAdapter(this);
        // The selection adapter starts with the SNs already in the cart, so terminals picked
        // earlier show as picked.
        selectAdapter.setSelectedSns(database.cartSns());
        selectAdapter.setOnItemClickListener(new DeviceSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, TerminalListByChangeDataRsBean.DataBean model) {
                // A tap adds the terminal to the cart or removes it, keyed by SN. showCart then
                // reads the cart back, so the count and the marks follow the database.
                database.toggleCart(model.getSn(), model.getHardwareModel());
                showCart();
            }
        });
        DevTeamAdapter teamAdapter = new DevTeamAdapter(this);
        // Expanding a team member row makes that row the adapter's expanded position.
        teamAdapter.setOnExpandListener(teamAdapter::setExpandedPosition);
        adapters = new BaseItemAdapter<?>[]{new DevMineAllAdapter(this), new DevMineActiveAdapter(this),
                new DevMineUnderAssAdapter(this), new DevMineOverAssAdapter(this), teamAdapter, selectAdapter};
        refreshLayout.setOnRefreshLoadMoreListener(new PageRefreshListener() {
            @Override
            protected void loadPage(boolean first) {
                // A pull-down resets to page 1, and a pull-up asks for the next page: after pages
                // 1 and 2 have loaded, the next pull-up asks for 3.
                page = first ? 1 : page + 1;
                load();
            }
        });
        // The all tab is shown first and its page 1 loads.
        selectTab(TAB_ALL);
    }

    @Override
    protected void eventOnClick() {
        for (int i = 0; i < llTabs.getChildCount(); i++) {
            final int index = i;
            // Each child's position becomes its tab index, so the nth child of llTabs shows
            // adapters[n].
            llTabs.getChildAt(i).setOnClickListener(v -> selectTab(index));
        }
        findViewById(R.id.tv_rightTitle).setOnClickListener(v -> goActivity("/transfer/TransferRecordAct"));
        ctbTransfer.setOnClickListener(v -> {
            // The cart is read from the database at click time rather than taken from carted.
            if (database.cartSns().isEmpty()) {
                showError("请选择要划拨的机具");
                return;
            }
            goActivity("/transfer/TransferTerminalChooseRecipientAct");
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the transfer: a cart emptied means the transfer went through, so the lists no
        // longer hold the terminals sent and load anew (the cart with them); else the cart shows anew.
        if (carted > 0 && database.cartSns().isEmpty()) {
            selectTab(tab);
        } else {
            showCart();
        }
    }

    private void selectTab(int index) {
        tab = index;
        // Every child of llTabs is cast to TextView here, so the tab strip must hold only
        // TextViews.
        for (int i = 0; i < llTabs.getChildCount(); i++) {
            ((TextView) llTabs.getChildAt(i)).setTextColor(getResColor(i == index ? R.color.t11a_tab_selected : R.color.t11a_tab_normal));
        }
        // The transfer button is visible only on the transfer tab.
        ctbTransfer.setVisibility(index == TAB_TRANSFER ? View.VISIBLE : View.GONE);
        showCart();
        // The count stays blank until the first reply fills it.
        tvTotal.setText("");
        // The adapter is cleared and attached before load, so rows from an earlier visit to this
        // tab do not mix with the new page 1.
        adapters[index].clear();
        lvData.setAdapter(adapters[index]);
        page = 1;
        load();
    }

    private void showCart() {
        List<String> sns = database.cartSns();
        // carted is the value onRestart compares against: a count above zero here and an empty
        // cart on return means the transfer went through.
        carted = sns.size();
        ((DeviceSelectAdapter) adapters[TAB_TRANSFER]).setSelectedSns(sns);
        ctbTransfer.setText("去划拨(" + sns.size() + "台)");
    }

    private void load() {
        // The map goes out empty; page and size are passed as separate arguments.
        HashMap<String, Object> map = new HashMap<>();
        switch (tab) {
            case TAB_ALL:
                // The all tab uses ListCallback and adds two steps: page-1 replies are saved for
                // offline display, and a network failure on page 1 shows the saved rows.
                new TerminalListPersonalAll(this).load(page, PAGE_SIZE, map, new ListCallback<TerminalListPersonalAllRsBean.DataBean>(tab) {
                    @Override
                    public void onSuccess(String tag, int code, List<TerminalListPersonalAllRsBean.DataBean> list, int total) {
                        super.onSuccess(tag, code, list, total);
                        // Only the first page is kept; later pages are not saved.
                        if (page == 1) {
                            keep(list);
                        }
                    }

                    @Override
                    public void onFailure(String tag, int code, String msg) {
                        // Saved rows replace the list only on a network error, for page 1, while
                        // the all tab is still shown. The error message is still shown afterwards
                        // by super.onFailure.
                        if (code == ErrorResumeFunction.NETWORK_ERROR && page == 1 && tab == TAB_ALL) {
                            showKept();
                        }
                        super.onFailure(tag, code, msg);
                    }
                });
                break;
            case 1:
                new TerminalListPersonalActive(this).load(page, PAGE_SIZE, map, new ListCallback<>(tab));
                break;
            case 2:
                new TerminalListPersonalStanding(this).load(page, PAGE_SIZE, map, new ListCallback<>(tab));
                break;
            case 3:
                new TerminalListPersonStandardEnd(this).load(page, PAGE_SIZE, map, new ListCallback<>(tab));
                break;
            case TAB_TEAM:
                new TerminalListPersonTeamAll(this).load(page, PAGE_SIZE, map,
                        new Callbacks.PageDataCallback<List<TerminalListPersonTeamAllRsBean.DataBean>>() {
                            @Override
                            public void onSuccess(String tag, int code, List<TerminalListPersonTeamAllRsBean.DataBean> list, int count, int total) {
                                // The team request reports through a PageDataCallback that carries
                                // an extra count, so its success is passed to a fresh ListCallback
                                // for the team tab. That callback does the same tab check and
                                // adapter update; the extra count is dropped.
                                new ListCallback<TerminalListPersonTeamAllRsBean.DataBean>(TAB_TEAM).onSuccess(tag, code, list, total);
                            }

                            @Override
                            public void onFailure(String tag, int code, String msg) {
                                // This follows the same rule as ListCallback.onFailure: if page 3
                                // fails, page drops to 2, and the next pull-up asks for 3 again.
                                if (tab == TAB_TEAM && page > 1) {
                                    page--;
                                }
                                showError(msg);
                            }
                        });
                break;
            default:
                // The default branch serves the transfer tab, listing the terminals that can be
                // transferred.
                new TerminalListByChange(this).load(page, PAGE_SIZE, map, new ListCallback<>(tab));
                break;
        }
    }

    /** The first page of all terminals is kept, to be shown when the list can't be had. */
    private void keep(List<TerminalListPersonalAllRsBean.DataBean> list) {
        // Each row holds four strings in a fixed order: sn, hardwareModel, activeStatus,
        // receiveTime. showKept reads them back by the same positions.
        List<String[]> rows = new ArrayList<>();
        for (TerminalListPersonalAllRsBean.DataBean item : list) {
            rows.add(new String[]{item.getSn(), item.getHardwareModel(), item.getActiveStatus(), item.getReceiveTime()});
        }
        database.saveDevManage(rows);
    }

    @SuppressWarnings("unchecked")
    private void showKept() {
        List<TerminalListPersonalAllRsBean.DataBean> list = new ArrayList<>();
        // Each saved row becomes a JsonObject with the properties sn, hardwareModel, activeStatus
        // and receiveTime, which Gson maps onto a new bean.
        Gson gson = new Gson();
        for (String[] row : database.loadDevManage()) {
            JsonObject item = new JsonObject();
            item.addProperty("sn", row[0]);
            item.addProperty("hardwareModel", row[1]);
            item.addProperty("activeStatus", row[2]);
            item.addProperty("receiveTime", row[3]);
            list.add(gson.fromJson(item, TerminalListPersonalAllRsBean.DataBean.class));
        }
        ((BaseItemAdapter<TerminalListPersonalAllRsBean.DataBean>) adapters[TAB_ALL]).replaceAll(list);
        // The count is the number of saved rows, marked as offline.
        tvTotal.setText("共" + list.size() + "台(离线)");
    }

    /** Shows a page of the tab it was asked for, if that tab is still the one shown. */
    private class ListCallback<T> implements Callbacks.ListResultCallback<List<T>> {
        /**
         * forTab is fixed when the callback is made. A reply that arrives after the user has moved
         * to another tab is dropped, because tab no longer equals it.
         */
        private final int forTab;

        ListCallback(int forTab) {
            this.forTab = forTab;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onSuccess(String tag, int code, List<T> list, int total) {
            if (forTab != tab) {
                return;
            }
            BaseItemAdapter<T> adapter = (BaseItemAdapter<T>) adapters[forTab];
            // page is read when the reply arrives: page 1 replaces the rows, and any later page is
            // appended.
            if (page == 1) {
                adapter.replaceAll(list);
            } else {
                adapter.addAll(list);
            }
            // total is the figure from the reply, not the number of rows shown: 10 rows shown of
            // 37 reads "共37台".
            tvTotal.setText("共" + total + "台");
        }

        @Override
        public void onFailure(String tag, int code, String msg) {
            // Stepping page back makes the next pull-up ask for the failed page again. Page 1
            // stays at 1, and a reply for a tab no longer shown leaves page alone.
            if (forTab == tab && page > 1) {
                page--;
            }
            showError(msg);
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the database helper opened in initData.
        database.close();
        super.onDestroy();
    }
}
