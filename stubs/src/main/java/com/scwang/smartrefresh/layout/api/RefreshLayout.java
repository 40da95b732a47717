// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): not served by any registry; only the members the app calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * A layout that can be pulled down to refresh and up to load more.
 */
public interface RefreshLayout {

    /** What the layout is doing now. */
    RefreshState getState();

    /** Ends a pull-down refresh. */
    RefreshLayout finishRefresh();

    /** Ends a pull-up load. */
    RefreshLayout finishLoadMore();

    /** Ends a pull-down refresh after this many milliseconds. */
    RefreshLayout finishRefresh(int delayed);
}
