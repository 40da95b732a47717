/*
 * Holds two static helpers that the system-announcement and fund-change screens also call: one
 * opens a notice on the detail page, the other fetches a page of notices of one type. This
 * screen's own list passes no type, so it shows every kind, page by page through
 * RefreshListActivity. A fetch shows the loading state, then hands the rows to the caller's
 * callback on success, or the error to pageFailed on failure.
 */
package com.albeza.albeza_v2.ui.activity.me;

import android.os.Bundle;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.adapter.NoticeListAdapter;
import com.albeza.albeza_v2.agent.NoticeListPresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.NoticeListDataRsBean;
import com.albeza.albeza_v2_jhmf.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息中心: entries to the system announcements and the fund changes, and below them the latest
 * notices of every kind (reqNoticeListData, a page at a time). A notice opens in full.
 */
@Route(path = "/me/NewsCenterDataAct")
public class NewsCenterDataAct extends RefreshListActivity {

    private NoticeListAdapter adapter;

    /** Opens a notice's title and HTML content on the detail page. */
    static void openDetail(BaseMvpActivity from, String title, String content) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        ARouter.getInstance().build("/me/NewsDetailsWebViewRichTxtAct").with(args).navigation(from);
    }

    /** Shows the notices that came. */
    interface NoticesShown {
        void show(List<NoticeListDataRsBean.DataBean> list);
    }

    /** Asks for this page of notices of this type (all kinds when null) and shows it. */
    static void loadNotices(final RefreshListActivity view, String noticeType, int pageNo, final NoticesShown shown) {
        Map<String, Object> params = new HashMap<>();
        // With no type the key is left out rather than sent as null, and the server is asked for
        // every kind.
        if (noticeType != null) {
            params.put("noticeType", noticeType);
        }
        view.showLoading();
        // PAGE_SIZE comes from RefreshListActivity, so each request asks for 20 rows.
        new NoticeListPresenter(view).load(pageNo, PAGE_SIZE, params, new Callbacks.ListResultCallback<List<NoticeListDataRsBean.DataBean>>() {
            @Override
            public void onSuccess(String tag, int pageSize, List<NoticeListDataRsBean.DataBean> list, int totalCount) {
                shown.show(list);
            }

            @Override
            public void onFailure(String tag, int pageNumber, String errorMsg) {
                view.pageFailed(errorMsg);
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.a9b_activity_news_center;
    }

    @Override
    protected String setTitle() {
        return "消息中心";
    }

    @Override
    protected void initView() {
        ListView lvNews = findViewById(R.id.a9b_lv_news);
        adapter = new NoticeListAdapter(mContext, null, R.layout.a9b_item_notice_list);
        lvNews.setAdapter(adapter);
        lvNews.setOnItemClickListener((parent, view, position, id) -> {
            NoticeListDataRsBean.DataBean item = adapter.getItem(position);
            openDetail(this, item.getTitle(), item.getContent());
        });
    }

    @Override
    protected void initData() {
        loadPage(1);
    }

    @Override
    protected void loadPage(int pageNo) {
        // pageNo is captured so that showPage knows whether to replace the list (page 1) or add to
        // it.
        loadNotices(this, null, pageNo, list -> showPage(pageNo, adapter, list));
    }

    @Override
    protected void eventOnClick() {
        findViewById(R.id.a9b_tv_system_ann).setOnClickListener(v -> goActivity("/me/NewsSystemAnnDataAct"));
        findViewById(R.id.a9b_tv_found_change).setOnClickListener(v -> goActivity("/me/NewsFoundChangeDataAct"));
        // super installs the pull-down and pull-up listeners; leaving it out would leave the
        // refresh layout without them.
        super.eventOnClick();
    }
}
