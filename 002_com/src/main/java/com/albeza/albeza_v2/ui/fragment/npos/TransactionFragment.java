/*
 * Shows merchant transaction records, grouped by transaction date, in a paged list with
 * pull-to-refresh and load-more. The filter fields and pageNo feed requestList, which sends them
 * to the presenter, and the presenter hands results back through showRecords. Filter changes
 * arrive as RecordEvent bus messages and restart from page one. A refresh, a filter change and a
 * successful return from the signing screen each reset pageNo to 1, so the next result replaces
 * the list. Any later page is merged into it by date.
 */
package com.albeza.albeza_v2.ui.fragment.npos;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.annotation.CreatePresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterVariable;
import com.albeza.common.lib.mvp.ui.BaseMvpFragment;
import com.albeza.common.lib.view._tab.listener.RecordEvent;
import com.albeza.albeza_v2.adapter.record.RecordAdapter;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.bean.RecordInfo;
import com.albeza.albeza_v2.mvp.transaction.TransactionPresenter;
import com.albeza.albeza_v2.mvp.transaction.TransactionView;
import com.albeza.albeza_v2.util.EmptyViewHelper;
import com.albeza.albeza_v2_jhmf.R;
import com.squareup.otto.Subscribe;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

/**
 * Desc:交易
 */
@CreatePresenter(value = TransactionPresenter.class)
// Route /home/TransactionFragment: arouter-compiler 1.5.2 accepts only android.support.v4 fragments, so RecordActivity creates this tab by class.
public class TransactionFragment extends BaseMvpFragment implements RecordAdapter.RecordClickListener, TransactionView {

    @PresenterVariable
    TransactionPresenter presenter;
    //刷新
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    // list
    @BindView(R.id.rv_list)
    CommonLinerRecyclerView rv_list;

    private RecordAdapter adapter;
    private StatusLayoutManager placeholderView;

    private String settleMethod = ""; //结算方式
    private String payMethod = "";    //付款方式
    private String settleStatus = ""; //结算状态
    private String beginDate = "";    //开始日期
    private String endDate = "";      //结束日期
    private String transStatus = "";  //交易状态
    private String deviceSn = "";     //设备类型

    /**
     * Pages start at 1; lastPage stays -1 while the latest request returned data, otherwise it
     * holds the page number that came back empty.
     */
    private int pageNo = 1; //分页查询
    private int lastPage = -1;  //最后一页

    private String defaultSettleType = "2"; //默认结算类型


    public static TransactionFragment newInstance() {
        return new TransactionFragment();
    }

    @Override
    protected void initView() {
        placeholderView = EmptyViewHelper.create(rv_list, "暂无数据~");
        adapter = new RecordAdapter(mContext);
        rv_list.setAdapter(adapter);
        //set listener
        adapter.setClickListener(this);
        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter groupedAdapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                // groupPosition indexes the date groups in the adapter, and childPosition indexes
                // the records inside that group's listCount.
                RecordInfo.BodyBean.ListCountBean bean = adapter.getRecords().get(groupPosition).getListCount().get(childPosition);
                Bundle b = new Bundle();
                b.putInt("selectType", 0);
                b.putInt("transId", bean.getId());
                navigateTo("/resterpwd/RecordDetailActivity", b);
            }
        });

        //刷新及加载数据
        initRefresh();
        //请求后台
        requestList();
    }

    /**
     * 刷新
     */
    private void initRefresh() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes showRecords replace the list rather than merge into
                // it; finishRefresh(1000) closes the indicator after a delay whether or not the
                // response has arrived.
                pageNo = 1;
                requestList();
                refreshLayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After an empty page the same page is asked for again instead of advancing: if
                // page 3 came back empty, lastPage is 3 and the next load-more requests page 3,
                // not 4.
                if (lastPage == -1) {
                    pageNo = pageNo + 1;
                } else {
                    pageNo = lastPage;
                }
                requestList();
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    @Subscribe
    public void onRecordEvent(RecordEvent event) {
        String eventType = event.getEvent();
        Map<Object, String> dataMap = event.getDataMap();
        // Only event "0" carries filters; other event values are ignored. A missing key becomes ""
        // so every request parameter is a non-null string.
        if (TextUtils.equals(eventType, "0")) {
            settleMethod = dataMap.get("settleType") == null ? "" : dataMap.get("settleType");
            payMethod = dataMap.get("transType") == null ? "" : dataMap.get("transType");
            settleStatus = dataMap.get("settleStatus") == null ? "" : dataMap.get("settleStatus");
            beginDate = dataMap.get("beginTime") == null ? "" : dataMap.get("beginTime");
            endDate = dataMap.get("endTime") == null ? "" : dataMap.get("endTime");
            deviceSn = dataMap.get("equmentNumType") == null ? "" : dataMap.get("equmentNumType");
            // The old records are cleared before the page 1 request, so stale rows are not shown
            // while the filtered result loads.
            adapter.clearRecords();
            pageNo = 1;
            requestList();
        }
    }

    /**
     * 加载数据
     */
    private void requestList() {
        Map<String, String> map = new HashMap<>();
        // The merchant number comes from the stored user data, so a user must be saved before any
        // request is built.
        map.put("merchantNo", NposUserData.getUserDataInSP().getEntity_id());
        map.put("payMethod", payMethod);
        map.put("sDate", beginDate);
        map.put("eDate", endDate);
        map.put("deviceSn", deviceSn);
        // The page number is sent as a decimal string under the key "p".
        map.put("p", pageNo + "");
        map.put("settleMethod", settleMethod);
        map.put("settleStatus", settleStatus);
        presenter.loadList(map);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_transaction;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the one used by onRecordClick; only an OK result reloads the
        // first page.
        if (requestCode == 100 && resultCode == AppCompatActivity.RESULT_OK) {
            pageNo = 1;
            requestList();
        }
    }


    @Override
    public void showRecords(List<RecordInfo.BodyBean> records) {
        // An empty response marks the current page as the last one, and only page 1 shows the
        // empty placeholder, so rows already loaded stay visible when a later page is empty.
        if (records == null || records.isEmpty()) {
            lastPage = pageNo;
            if (pageNo == 1) {
                placeholderView.showEmptyLayout();
            }
            return;
        }

        lastPage = -1;
        //清除占位布局
        placeholderView.showSuccessLayout();
        if (pageNo == 1) {
            adapter.setRecords(records);
        } else {
            // The merge changes the adapter's own list in place, so notifyDataSetChanged is needed
            // to redraw it.
            mergeRecords(adapter.getRecordList(), records);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRecordClick(RecordInfo.BodyBean.ListCountBean bean) {
        Bundle b = new Bundle();
        b.putString("intent_flag", "UploadSmallSign");
        b.putString("orderNo", bean.getOrder_no());
        navigateForResult("/me/SignAgeementAct", b, 100);
    }

    /**
     * 合并两个集合的数据
     */
    private List<RecordInfo.BodyBean> mergeRecords(List<RecordInfo.BodyBean> oldList, List<RecordInfo.BodyBean> newList) {
        if (newList == null || newList.isEmpty()) {
            return oldList;
        }
        // For each new date group, scan the old list for the same trans_date. The trans_date of
        // each new group must be non-null because equals is called on it. If old holds dates A and
        // B and new holds B and C, B's records are appended to the existing B group and C is added
        // as a new group.
        boolean isTrue = false;
        for (RecordInfo.BodyBean bodyBean : newList) {
            int i = 0;
            for (i = 0; i < oldList.size(); i++) {
                RecordInfo.BodyBean localBodyBean = oldList.get(i);
                if (bodyBean.getTrans_date().equals(localBodyBean.getTrans_date())) {
                    isTrue = true;
                    break;
                }
            }
            if (isTrue) {
                // The break leaves i at the matching group. Resetting isTrue lets the next new
                // group start unmatched.
                oldList.get(i).getListCount().addAll(bodyBean.getListCount());
                isTrue = false;
            } else if (!isTrue) {
                //添加一条
                oldList.add(bodyBean);
            }
        }
        return oldList;
    }
}
