/*
 * Pages through transfer records in a SmartRefreshLayout. A refresh asks for page 1 and a
 * load-more asks for the page after the last one that arrived. The injected presenter answers
 * through showTransferRecords. page is the number last asked for and loaded is the last that came,
 * so a failed load-more is asked for again, with the same number, on the next pull.
 */
package com.albeza.albeza_v2.ui.activity.transfer;

import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.albeza_v2.adapter.TransferRecordAdapter;
import com.albeza.albeza_v2.bean.TransferRecordRsBean;
import com.albeza.albeza_v2.device.transfer.TransferRecordPresenter;
import com.albeza.albeza_v2.device.transfer.TransferRecordView;
import com.albeza.albeza_v2.ui.activity.PageRefreshListener;
import com.albeza.albeza_v2.ui.activity.PushOpenedActivity;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;

/**
 * 划拨记录: the terminal transfers the agent made and received, page by page. Opened after a
 * transfer, from device management, and by the transfer-terminal push ("intent_flag"
 * "jpush_common_back_main": back goes to the main screen).
 */
@RequiresPresenter(value = TransferRecordPresenter.class)
@Route(path = "/transfer/TransferRecordAct")
public class TransferRecordAct extends PushOpenedActivity implements TransferRecordView {

    private static final int PAGE_SIZE = 10;

    @InjectPresenter
    private TransferRecordPresenter presenter;

    private TextView tvTotal;
    private TransferRecordAdapter adapter;
    /**
     * The page of the latest request, set before load is called.
     */
    private int page = 1;
    /** The last page that came; a page that can't be had is asked for again on the next pull. */
    private int loaded = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_transfer_record;
    }

    @Override
    protected String setTitle() {
        return "划拨记录";
    }

    @Override
    protected void initView() {
        tvTotal = findViewById(R.id.tv_total);
        adapter = new TransferRecordAdapter(this);
        ((ListView) findViewById(R.id.lv_data)).setAdapter(adapter);
    }

    @Override
    protected void initData() {
        ((SmartRefreshLayout) findViewById(R.id.refreshLayout)).setOnRefreshLoadMoreListener(new PageRefreshListener() {
            @Override
            protected void loadPage(boolean first) {
                // With pages 1 and 2 shown, loaded is 2 and a pull asks for 3. If page 3 never
                // arrives, loaded stays 2 and the next pull asks for 3 again.
                page = first ? 1 : loaded + 1;
                load();
            }
        });
        load();
    }

    private void load() {
        // No filter is sent; the map is always empty.
        presenter.queryTransferRecords(page, PAGE_SIZE, new HashMap<String, Object>());
    }

    @Override
    public void showTransferRecords(List<TransferRecordRsBean.DataBean> info, int total) {
        // The reply is taken to be for the page last asked for. Page 1 replaces the rows and any
        // later page appends.
        loaded = page;
        if (page == 1) {
            adapter.replaceAll(info);
        } else {
            adapter.addAll(info);
        }
        // The count comes from the reply's total, e.g. 共37条, not from the rows shown.
        tvTotal.setText("共" + total + "条");
    }

    @Override
    protected void eventOnClick() {
    }
}
