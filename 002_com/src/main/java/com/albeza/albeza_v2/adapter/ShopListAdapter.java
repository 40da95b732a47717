package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;

import com.albeza.albeza_v2.bean.ShopInfo;
import com.albeza.albeza_v2_jhmf.R;

import org.a.a.q_2;
import org.a.a.r;

import java.util.List;

public class ShopListAdapter extends q_2<ShopInfo> {

    public ShopListAdapter(Context context, List<ShopInfo> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void a(r helper, int position, int itemLayoutId, ShopInfo shopInfo) {
        helper.j(R.id.iv_icon, shopInfo.getImg());
        helper.b(R.id.tv_name, shopInfo.getName());
        // The new marker is only ever made visible here, never hidden, so otherwise it keeps its
        // current visibility.
        if(shopInfo.isShowNew()){
            helper.a(R.id.iv_new).setVisibility(View.VISIBLE);
        }
    }
}
