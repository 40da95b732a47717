/*
 * Binds shop entries to rows built from a caller-given layout, each showing an image, a name and
 * an optional new marker.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;

import com.albeza.albeza_v2.bean.ShopInfo;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

import java.util.List;

public class ShopListAdapter extends BaseItemAdapter<ShopInfo> {

    /**
     * The caller supplies both the initial data and the row layout, which must contain iv_icon,
     * tv_name and iv_new.
     */
    public ShopListAdapter(Context context, List<ShopInfo> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void onBind(ItemViewHolder helper, int position, int itemLayoutId, ShopInfo shopInfo) {
        helper.setImageResource(R.id.iv_icon, shopInfo.getImg());
        helper.setText(R.id.tv_name, shopInfo.getName());
        // The new marker is made visible for new items and hidden for all others.
        if(shopInfo.isShowNew()){
            helper.getView(R.id.iv_new).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_new).setVisibility(View.GONE);
        }
    }
}
