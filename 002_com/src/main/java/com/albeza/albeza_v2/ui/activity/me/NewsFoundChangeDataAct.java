/*
 * Reuses NewsCenterDataAct's shared loader with type "2" and the paging of RefreshListActivity.
 * Pull-to-refresh comes from the parent's eventOnClick, which this screen doesn't override.
 */
package com.albeza.albeza_v2.ui.activity.me;

import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.albeza_v2.adapter.StationMessageAdapter;
import com.albeza.albeza_v2.bean.StationMessageInfoListRsBean;
import com.albeza.albeza_v2_jhmf.R;

import java.util.ArrayList;

/**
 * 资金变动: the site messages about the account's funds (reqNoticeListData, noticeType 2), unread
 * ones with a red dot. A message opens in full.
 */
@Route(path = "/me/NewsFoundChangeDataAct")
public class NewsFoundChangeDataAct extends RefreshListActivity {

    private StationMessageAdapter adapter;

    @Override
    protected int getContentView() {
        return R.layout.a9b_activity_news_list;
    }

    @Override
    protected String setTitle() {
        return "资金变动";
    }

    @Override
    protected void initView() {
        ListView lvNews = findViewById(R.id.a9b_lv_news);
        adapter = new StationMessageAdapter(mContext);
        lvNews.setAdapter(adapter);
        lvNews.setOnItemClickListener((parent, view, position, id) ->
                NewsCenterDataAct.openDetail(this, "资金变动", adapter.getItem(position).getContent()));
    }

    @Override
    protected void initData() {
        loadPage(1);
    }

    @Override
    protected void loadPage(int pageNo) {
        NewsCenterDataAct.loadNotices(this, "2", pageNo,
                list -> showPage(pageNo, adapter, new ArrayList<StationMessageInfoListRsBean.DataBean>(list)));
    }
}
