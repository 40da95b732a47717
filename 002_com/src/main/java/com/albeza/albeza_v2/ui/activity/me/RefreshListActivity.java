package com.albeza.albeza_v2.ui.activity.me;

import com.albeza.albeza_v2.util.CommonUtils;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.common.adapter.BaseItemAdapter;

import java.util.List;

/**
 * A screen whose list, on the layout's refreshLayout, pulls down to page 1 and up to the next page.
 */
abstract class RefreshListActivity extends BaseMvpActivity {

    protected static final int PAGE_SIZE = 20;

    private int page = 1;

    /** Asks for this page of the list. */
    protected abstract void loadPage(int pageNo);

    /** Page pageNo came: the refresh ends, page 1 replaces the list and later pages add to it. */
    protected <T> void showPage(int pageNo, BaseItemAdapter<T> adapter, List<T> list) {
        CommonUtils.finishSmartRefresh((SmartRefreshLayout) findViewById(R.id.refreshLayout));
        page = pageNo;
        if (pageNo == 1) {
            adapter.replaceAll(list);
        } else {
            adapter.addAll(list);
        }
    }

    /** The page can't be had: the refresh ends and the error shows. */
    protected void pageFailed(String errorMsg) {
        CommonUtils.finishSmartRefresh((SmartRefreshLayout) findViewById(R.id.refreshLayout));
        showError(errorMsg);
    }

    @Override
    protected void eventOnClick() {
        SmartRefreshLayout refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(layout -> loadPage(1));
        refreshLayout.setOnLoadMoreListener(layout -> loadPage(page + 1));
    }
}
