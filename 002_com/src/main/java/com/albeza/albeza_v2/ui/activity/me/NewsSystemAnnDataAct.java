/*
 * Loads type "1" notices through NewsCenterDataAct's shared loader, with paging from
 * RefreshListActivity. A tapped notice's number is recorded before the detail opens, so the
 * adapter already has it when the user comes back.
 */
package com.albeza.albeza_v2.ui.activity.me;

import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.albeza_v2.adapter.NoticeAdapter;
import com.albeza.albeza_v2.bean.NoticeListDataRsBean;
import com.albeza.albeza_v2_jhmf.R;

import java.util.ArrayList;

/**
 * 系统公告: the system announcements (reqNoticeListData, noticeType 1), unread ones with a red dot.
 * An announcement opens in full and counts as read from then on.
 */
@Route(path = "/me/NewsSystemAnnDataAct")
public class NewsSystemAnnDataAct extends RefreshListActivity {

    private NoticeAdapter adapter;
    /**
     * Notices read on this screen, kept only in memory: the list starts empty each time the screen
     * is created, and a notice tapped twice is listed twice.
     */
    private final ArrayList<String> readNoticeNos = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.a9b_activity_news_list;
    }

    @Override
    protected String setTitle() {
        return "系统公告";
    }

    @Override
    protected void initView() {
        ListView lvNews = findViewById(R.id.a9b_lv_news);
        adapter = new NoticeAdapter(mContext);
        lvNews.setAdapter(adapter);
        lvNews.setOnItemClickListener((parent, view, position, id) -> {
            NoticeListDataRsBean.DataBean item = adapter.getItem(position);
            readNoticeNos.add(item.getNoticeNo());
            // Hands over the same list each time, so the adapter sees every number read so far.
            adapter.setReadNoticeNos(readNoticeNos);
            NewsCenterDataAct.openDetail(this, item.getTitle(), item.getContent());
        });
    }

    @Override
    protected void initData() {
        loadPage(1);
    }

    @Override
    protected void loadPage(int pageNo) {
        NewsCenterDataAct.loadNotices(this, "1", pageNo, list -> showPage(pageNo, adapter, list));
    }
}
