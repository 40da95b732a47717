/*
 * Shows a paged list of merchant notices with pull-to-refresh and load-more. initView prepares the
 * empty state and the footer. initData reads type and title from the launch bundle, attaches the
 * adapter, requests the first page and wires the refresh listeners. Each request goes through the
 * presenter, and the answer arrives in showMerchantNotice; page and loadedPage carry the paging
 * state between request and answer. A non-empty page replaces or extends the list. An empty page
 * shows the empty layout on page 1, or a no-more-data footer on later pages.
 */
package com.albeza.albeza_v2.ui.activity.mp;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.SharedPrefs;
import com.albeza.albeza_v2.adapter.item.MessageCenterAdapter;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.bean.MerchantNoticeRsBean;
import com.albeza.albeza_v2.presenter.message.MessageCenterPresenter;
import com.albeza.albeza_v2.presenter.message.MessageCenterView;
import com.albeza.albeza_v2.util.EmptyViewHelper;
import com.albeza.albeza_v2_jhmf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

@RequiresPresenter(value = MessageCenterPresenter.class)
@Route(path = "/mp/MessageCenterDataAct")
public class MessageCenterDataAct extends BaseMvpActivity implements MessageCenterView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv_news)
    ListView lvNews;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Page number sent with the next request; 1 is the first page.
     */
    private int page = 1;
    private int pageSize = 10;
    private int loadedPage = 1;// -1表示上一页有数据,可继续加载下一页;否则为无数据时的页码

    private StatusLayoutManager emptyView;

    private Map<String, Object> params = new HashMap<>();

    @InjectPresenter
    private MessageCenterPresenter presenter;
    private MessageCenterAdapter adapter;

    private View emptyFooterView;

    private String type = "";
    private String title = "";


    @Override
    protected void initView() {
        // Footer shown under the list when a later page comes back empty; inflated once so the
        // same view can be removed and added again.
        emptyFooterView = LayoutInflater.from(mContext).inflate(R.layout.layout_nodata_gravy, null);
        emptyView = EmptyViewHelper.create(lvNews,"暂无数据~");
        // Writes false under "redP" in shared preferences each time this screen is built.
        SharedPrefs.put("redP", false);
    }

    @Override
    protected void initData() {
        type = bundle.getString("type","");
        title = bundle.getString("title","");

        adapter = new MessageCenterAdapter(mContext);
        lvNews.setAdapter(adapter);
        if (!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }
        // The first request is sent before the listeners are set, with page still at its initial
        // value of 1.
        loadMessages();
        setupRefresh();

    }

    private void setupRefresh(){
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // 列表下拉刷新与上拉加载
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadMessages();
                // The delay ends the spinner after 1000 ms, whether or not the answer has arrived.
                refreshLayout.finishRefresh(1000);
            }
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after page 3 returns rows, loadedPage is -1, so load-more asks for page
                // 4. If page 4 comes back empty, loadedPage becomes 4, and the next load-more asks
                // for page 4 again instead of 5.
                if (loadedPage == -1) page++; else page = loadedPage;
                loadMessages();
                MessageCenterDataAct.this.refreshLayout.finishLoadMore(1000);
            }
        });
    }

    @Override
    public void showMerchantNotice(String type, MerchantNoticeRsBean result){
        // A null result, a failed header or a null body leaves the list and the paging state
        // unchanged.
        if (result == null) return;
        MerchantNoticeRsBean.BodyBean data = result.getBody();
        if (result.getHeader().getSucceed() && data != null){
            List<MerchantNoticeRsBean.BodyBean.ContentBean> messageList = data.getContent();
            if (messageList == null || messageList.isEmpty()){
                // Records which page came back empty, so load-more asks for that page again
                // instead of skipping past it.
                loadedPage = page;
                if (loadedPage == 1){
                    emptyView.showEmptyLayout();
                }else{
                    // Removing the footer before adding it keeps it from being attached twice on
                    // repeated empty pages.
                    lvNews.removeFooterView(emptyFooterView);
                    lvNews.addFooterView(emptyFooterView);
                }
            }else{
                lvNews.removeFooterView(emptyFooterView);
                emptyView.showSuccessLayout();
                loadedPage = -1;
                // Page 1 replaces the list, which is what a refresh needs; later pages are
                // appended to it.
                if (page == 1){
                    adapter.replaceAll(messageList);
                    lvNews.setAdapter(adapter);
                }else{
                    adapter.addAll(messageList);
                }
            }
        }
    }

    private void loadMessages(){
        String merNo = NposUserData.getInstance().getEntity_id();
        // Each request builds a fresh map; "p" carries the current page.
        Map<String, Object> params = new HashMap<>();
        params.put("merNo",merNo);
        params.put("p", page);
        params.put("show_Status", 0);
        presenter.queryMessages(params);
    }

    @Override
    protected void eventOnClick() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_message_center_data;
    }

    @Override
    protected String setTitle() {
        return "消息中心";
    }
}
