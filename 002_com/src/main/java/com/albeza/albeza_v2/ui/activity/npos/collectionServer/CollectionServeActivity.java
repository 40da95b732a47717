/*
 * Shows the merchant's collection service records and opens a detail screen for a chosen record.
 * Each onStart sends a first-page request through CollectionServePresenter, so the list reloads
 * whenever the screen comes back to the foreground. showContent then builds a new adapter or shows
 * the error message. eventOnClick registers an item listener that turns the record status into a
 * TAG value and routes to ServeDetailActivity with the bpid.
 */
package com.albeza.albeza_v2.ui.activity.npos.collectionServer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.adapter.record.ServeContentAdapter;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.bean.ContentBeanInfo;
import com.albeza.albeza_v2.presenter.collection.CollectionServePresenter;
import com.albeza.albeza_v2.presenter.collection.CollectionServeView;
import com.albeza.albeza_v2_jhmf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收款服务
 */
@Route(path = "/npos/collectionServer/CollectionServeActivity")
@RequiresPresenter(CollectionServePresenter.class)
public class CollectionServeActivity extends BaseMvpActivity implements CollectionServeView {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listView)
    ListView rv_list;
    private ServeContentAdapter adapter;
    @InjectPresenter
    CollectionServePresenter presenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_collection_serve;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        Map<String, Object> map = new HashMap<>();
        map.put("merchantNo", NposUserData.getUserDataInSP().getMerchantNo());
        // Each request sends page "1" with an empty terminalNo; no other page number is set
        // anywhere in this class.
        map.put("terminalNo", "");
        map.put("pageNum", "1");
        presenter.requestServeContent(map);
    }


    @Override
    protected void eventOnClick() {
        rv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // adapter is assigned only in showContent, so a tap requires a successful response
                // to have arrived first.
                ContentBeanInfo.BodyBean.ContentBean item = (ContentBeanInfo.BodyBean.ContentBean) adapter.getItem(position);
                // status 为3 时什么都不干
                if ("3".equals(item.getStatus())) {
                    return;
                } else if ("1".equals(item.getStatus()) || "2".equals(item.getStatus())) {
                    // status 为1 或者 2 时跳转检测中的页面
                    bundle = new Bundle();
                    bundle.putString("TAG", "checking");
                } else if ("3".equals(item.getStatus())) {
                    // 不合格
                    bundle = new Bundle();
                    bundle.putString("TAG", "fail");
                } else if ("4".equals(item.getStatus())) {
                    bundle = new Bundle();
                    if (TextUtils.equals(item.getReexamine_status(), "2")) {
                        bundle.putString("TAG", "fail");
                    } else {
                        bundle.putString("TAG", "success");
                    }
                } else {
                    // Any other status, including null, opens nothing.
                    return;
                }
                // Both values go into the bundle the matching branch created. bp_id is turned into
                // text with + "" and sent under "bpid", the same key BindingMachineActivity reads
                // its bpId from.
                bundle.putString("KEY_REEXAMINE_STATUS", item.getReexamine_status());
                bundle.putString("bpid", item.getBp_id() + "");
                // 从那个页面来
                bundle.putString("TAG2", "CollectionServeActivity");
                goActivity("/npos/collectionServer/ServeDetailActivity", bundle);
            }
        });
    }

    @Override
    protected String setTitle() {
        return "收款服务";
    }


    @Override
    public void showContent(ContentBeanInfo info) {
        if (info.getHeader().getSucceed()) {
            ContentBeanInfo.BodyBean body = info.getBody();
            List<ContentBeanInfo.BodyBean.ContentBean> content = body.getContent();
            adapter = new ServeContentAdapter(mContext);
            adapter.setList(content);
            rv_list.setAdapter(adapter);

        } else {
            // On failure only the error text is shown, and any earlier adapter stays in place.
            showError(info.getHeader().getErrMsg());
        }
    }
}
