/*
 * Shows a grouped, paged list of settlement records for the current merchant, and a tap on a
 * record opens its detail screen. Filter values arrive through an Otto RecordEvent handler, and
 * requestData turns them and pageNo into a query for the presenter, which answers through
 * showList. Pull-to-refresh resets pageNo to 1 and loading more increments it. showList reads that
 * same pageNo to decide between replacing the list and merging a further page into it by
 * trans_date.
 */
package com.albeza.albeza_v2.ui.fragment.npos;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpFragment;
import com.albeza.common.lib.view._tab.listener.RecordEvent;
import com.albeza.albeza_v2.adapter.record.ArrivalRecordAdapter;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.bean.QuerySettleInfo;
import com.albeza.albeza_v2.presenter.arrival.ArrivalRecordPresenter;
import com.albeza.albeza_v2.presenter.arrival.ArrivalRecordView;
import com.albeza.albeza_v2.util.EmptyViewHelper;
import com.albeza.albeza_v2_jhmf.R;
import com.orhanobut.logger.Logger;
import com.squareup.otto.Subscribe;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

/**
 * Lists settlement records page by page, filtered by settle method and a date range received
 * through RecordEvent.
 */
// Route /home/ArrivalRecordFragment: arouter-compiler 1.5.2 accepts only android.support.v4 fragments, so RecordActivity creates this tab by class.
@RequiresPresenter(ArrivalRecordPresenter.class)
public class ArrivalRecordFragment extends BaseMvpFragment
    implements ArrivalRecordView {
  @InjectPresenter
  ArrivalRecordPresenter presenter;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.rv_list)
  CommonLinerRecyclerView rv_list;
  private StatusLayoutManager statusLayout;
  private ArrivalRecordAdapter adapter;
  private String settleMethod = "";
  private String beginTime = "";
  private String endTime = "";
  /**
   * One-based page index shared by requestData, the refresh listeners and showList. It must still
   * hold the requested page's number when showList runs.
   */
  private int pageNo = 1;

  public static ArrivalRecordFragment newInstance() {
    return new ArrivalRecordFragment();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_transaction;
  }

  @Subscribe
  public void onRecordEvent(RecordEvent event) {
    String eventType = event.getEvent();
    Map<Object, String> dataMap = event.getDataMap();
    // Only event type "1" resets paging and reloads. Absent map entries become empty strings, so
    // every request still carries all three filter keys.
    if (TextUtils.equals(eventType, "1")) { //筛选条件
      settleMethod = dataMap.get("getType") == null ? "" : dataMap.get("getType");
      beginTime = dataMap.get("beginTime") == null ? "" : dataMap.get("beginTime");
      endTime = dataMap.get("endTime") == null ? "" : dataMap.get("endTime");
      // Clearing the adapter and going back to page 1 before the request drops rows that belong to
      // the previous filter.
      adapter.clear();
      pageNo = 1;
      requestData();
    }
  }

  private void requestData() {
    Map params = new HashMap<>();
    params.put("merchantNo", NposUserData.getUserDataInSP().getEntity_id());
    params.put("settleMethod", settleMethod);
    params.put("sDate", beginTime);
    params.put("eDate", endTime);
    // Sent as a string; for example, pageNo 3 becomes "3".
    params.put("p", "" + pageNo);
    Logger.d("params= " + new Gson().toJson(params));
    presenter.querySettleInfo(params);
  }

  @Override
  protected void initView() {
    statusLayout = EmptyViewHelper.create(rv_list, "暂无数据~");
    adapter = new ArrivalRecordAdapter(mContext);
    rv_list.setAdapter(adapter);
    adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
      @Override
      public void onChildClick(GroupedRecyclerViewAdapter groupedAdapter, BaseViewHolder holder, int groupPosition,
          int childPosition) {
        // The tapped record is found by group index, then by child index within that group's
        // listCount. Only its id and selectType 1 are passed to the detail route.
        QuerySettleInfo.BodyBean.ListCountBean childItem = adapter.getGroups()
            .get(groupPosition).getListCount().get(childPosition);
        Bundle bundle = new Bundle();
        bundle.putInt("selectType", 1);
        bundle.putInt("settleId", childItem.getId());
        navigateTo("/resterpwd/RecordDetailActivity", bundle);
      }
    });
    initRefresh();
    requestData();
  }

  private void initRefresh() {
    refreshLayout.setEnableRefresh(true);
    refreshLayout.setEnableLoadMore(true);
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        pageNo = 1;
        requestData();
        // The spinner closes after a fixed 1000 ms, not when the response arrives.
        refreshlayout.finishRefresh(1000);
      }
    });
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshlayout) {
        pageNo += 1;
        requestData();
        refreshlayout.finishLoadMore(1000);
      }
    });
  }

  @Override
  public void showList(List<QuerySettleInfo.BodyBean> list) {
    // An empty result on page 1 shows the empty-state view. An empty later page leaves the rows
    // already shown unchanged.
    if (list == null || list.isEmpty()) {
      if (pageNo == 1) {
        statusLayout.showEmptyLayout();
      }
    } else {
      statusLayout.showSuccessLayout();
      if (pageNo == 1) {
        adapter.setData(list);
      } else {
        // The merged result is not reassigned, so this relies on mergeRecords changing the list
        // that getData returns in place.
        mergeRecords(adapter.getData(), list);
        adapter.notifyDataSetChanged();
      }
    }
  }

  /**
   * Appends a page to the existing groups. A group whose trans_date already exists has its
   * children appended to that group; otherwise the whole group is added at the end. Example:
   * existing dates [A, B] plus a new page [B with 2 children, C with 1] gives [A, B with 2 extra
   * children, C].
   */
  private List<QuerySettleInfo.BodyBean> mergeRecords(List<QuerySettleInfo.BodyBean> records,
      List<QuerySettleInfo.BodyBean> newData) {
    if (newData == null || newData.isEmpty()) {
      return records;
    }

    boolean isHasSomeHeader = false;
    int position = 0;
    for (QuerySettleInfo.BodyBean record : newData) {
      // Matching stops at the first group with an equal date. Because records grows inside the
      // loop, two groups of one new page with the same date are merged as well.
      for (int i = 0; i < records.size(); i++) {
        if (record.getTrans_date().equals(records.get(i).getTrans_date())) {
          isHasSomeHeader = true;
          position = i;
          break;
        }
      }
      if (isHasSomeHeader) {
        //如果现在的所有数据中已经有了这个头部信息，就把新数据的item添加到原来的item里
        records.get(position).getListCount().addAll(record.getListCount());
        isHasSomeHeader = false;
      } else if (!isHasSomeHeader) {
        records.add(record);
      }
    }
    return records;
  }


}
