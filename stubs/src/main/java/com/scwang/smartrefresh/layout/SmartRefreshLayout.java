// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): not served by any registry; only the members the app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Holds the scrolling content of a screen; keeps the refresh state the app reads and ends. A drag
 * down with the content at its top refreshes, and a drag up with the content at its end loads more.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    protected RefreshState mState = RefreshState.None;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            mState = RefreshState.None;
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            mState = RefreshState.None;
        }
        return this;
    }

    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadMore = false;
    /** Set once the app chooses; until then a load-more listener turns loading more on. */
    protected boolean mManualLoadMore = false;
    private float mDownY;
    protected OnRefreshListener mRefreshListener;
    protected OnLoadMoreListener mLoadMoreListener;

    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        mManualLoadMore = true;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(this::finishRefresh, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(this::finishLoadMore, delayed);
        return this;
    }

    /** Starts a refresh after the delay (ms), as a pull-down would, when refreshing is enabled. */
    public boolean autoRefresh(int delayed) {
        if (!mEnableRefresh || mState != RefreshState.None) {
            return false;
        }
        postDelayed(() -> {
            mState = RefreshState.Refreshing;
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
        }, delayed);
        return true;
    }

    /** Starts loading more after the delay (ms), as a pull-up would, when loading more is enabled. */
    public boolean autoLoadMore(int delayed) {
        if (!mEnableLoadMore || mState != RefreshState.None) {
            return false;
        }
        postDelayed(() -> {
            mState = RefreshState.Loading;
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(this);
            }
        }, delayed);
        return true;
    }

    /** The content gets each touch as usual; a whole drag that it could not scroll pulls this layout. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handled = super.dispatchTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getChildCount() > 0) {
            float pulled = event.getY() - mDownY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            View content = getChildAt(0);
            if (pulled > slop && !content.canScrollVertically(-1)) {
                autoRefresh(0);
            } else if (pulled < -slop && !content.canScrollVertically(1)) {
                autoLoadMore(0);
            }
        }
        return handled;
    }
}
