package com.albeza.albeza_v2.ui.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A paged list's pulls: down loads page 1 again, up the next page; the layout stops after a second.
 */
public abstract class PageRefreshListener implements OnRefreshLoadMoreListener {

    /** Loads page 1 again (first) or the next page. */
    protected abstract void loadPage(boolean first);

    @Override
    public void onRefresh(RefreshLayout layout) {
        loadPage(true);
        layout.finishRefresh(1000);
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        loadPage(false);
        layout.finishLoadMore(1000);
    }
}
