/*
 * Lists points records one page at a time into a ListView. The record fetched for a tapped row is
 * shown in a dialog. The page field is shared by the refresh listener, which moves it before a
 * load, and by the load callbacks. Those callbacks read it when the result arrives, to decide
 * between replacing and appending, and roll it back on failure. initData runs the first load
 * itself rather than waiting for a pull.
 */
package com.albeza.albeza_v2.ui.activity.integral;

import android.view.View;
import android.widget.ListView;

import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.GetIntegralRecDetailRsBean;
import com.albeza.albeza_v2.bean.ListIntegralRecordRsBean;
import com.albeza.albeza_v2.integral.IntegralRecordDetailPresenter;
import com.albeza.albeza_v2.integral.IntegralRecordListPresenter;
import com.albeza.albeza_v2.ui.activity.PageRefreshListener;
import com.albeza.albeza_v2.ui.view.CommonCustomDialog;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.albeza_v2.ui.activity.PushOpenedActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

import java.util.HashMap;
import java.util.List;

/**
 * The points history, as the points-change push opens it: each entry's kind, points and time; an
 * entry opens its details in a dialog.
 */
public class IntegralDetailListAct extends PushOpenedActivity {

    /**
     * Rows requested per page; refresh and load-more both use it.
     */
    private static final int PAGE_SIZE = 20;

    private BaseItemAdapter<ListIntegralRecordRsBean.DataBean> adapter;
    /**
     * A 1-based page number. It is also what the list callbacks check, so it must already be set
     * when load runs.
     */
    private int page = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_integral_detail_list;
    }

    @Override
    protected String setTitle() {
        return "积分明细";
    }

    @Override
    protected void initView() {
        // The adapter starts with a null list; rows only arrive through replaceAll and addAll in
        // load.
        adapter = new BaseItemAdapter<ListIntegralRecordRsBean.DataBean>(this, null, R.layout.item_integral_record) {
            @Override
            public void onBind(ItemViewHolder holder, int position, int viewType, ListIntegralRecordRsBean.DataBean item) {
                holder.setText(R.id.tv_record_type, item.getTypeName());
                holder.setText(R.id.tv_record_num, item.getIntegralNum());
                holder.setText(R.id.tv_record_time, item.getCreateTime());
            }
        };
        ListView lvRecord = findViewById(R.id.lv_record);
        lvRecord.setAdapter(adapter);
        // The tapped row's id is used to fetch that record's details; the row's own fields are not
        // reused.
        lvRecord.setOnItemClickListener((parent, view, position, id) -> showDetail(adapter.getItem(position).getId()));
    }

    @Override
    protected void initData() {
        ((SmartRefreshLayout) findViewById(R.id.refreshLayout)).setOnRefreshLoadMoreListener(new PageRefreshListener() {
            @Override
            protected void loadPage(boolean first) {
                // Refresh restarts at 1, and load-more steps forward from the last page that
                // loaded.
                page = first ? 1 : page + 1;
                load();
            }
        });
        // The first page loads at once with page still 1.
        load();
    }

    private void load() {
        new IntegralRecordListPresenter(this).load(page, PAGE_SIZE, new HashMap<>(),
                new Callbacks.ListResultCallback<List<ListIntegralRecordRsBean.DataBean>>() {
                    @Override
                    public void onSuccess(String tag, int code, List<ListIntegralRecordRsBean.DataBean> list, int total) {
                        hideLoading();
                        // Page 1 replaces the rows, so a refresh drops the old ones. Later pages
                        // append to what is shown.
                        if (page == 1) {
                            adapter.replaceAll(list);
                        } else {
                            adapter.addAll(list);
                        }
                        // Decided from the adapter after merging, so an empty later page keeps the
                        // empty label hidden while earlier rows remain.
                        findViewById(R.id.tv_empty).setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(String tag, int code, String errorMsg) {
                        hideLoading();
                        // A failed load-more steps back. For example, if page 3 fails, page
                        // returns to 2, and the next load-more asks for 3 again. Page 1 never
                        // drops below 1.
                        if (page > 1) {
                            page--;
                        }
                        // Any failure shows the empty label, even when rows from earlier pages are
                        // still listed.
                        findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
                        showError(errorMsg);
                    }
                });
    }

    private void showDetail(String id) {
        new IntegralRecordDetailPresenter(this).load(id, new Callbacks.ListResultCallback<GetIntegralRecDetailRsBean.DataBean>() {
            @Override
            public void onSuccess(String tag, int code, GetIntegralRecDetailRsBean.DataBean data, int total) {
                hideLoading();
                // A null order number or remark shows as a blank value after its label, not as the
                // word null.
                CommonCustomDialog.with(IntegralDetailListAct.this).setTitles(data.getTypeName())
                        .setMessage("积分：" + data.getIntegralNum() + "\n时间：" + data.getCreateTime()
                                + "\n订单编号：" + (data.getOrderNo() == null ? "" : data.getOrderNo())
                                + "\n备注：" + (data.getRemark() == null ? "" : data.getRemark()))
                        .setOneButton("", null).show();
            }

            @Override
            public void onFailure(String tag, int code, String errorMsg) {
                hideLoading();
                showError(errorMsg);
            }
        });
    }

    /**
     * Nothing to wire here; the row taps are set in initView and refresh is set in initData.
     */
    @Override
    protected void eventOnClick() {
    }
}
