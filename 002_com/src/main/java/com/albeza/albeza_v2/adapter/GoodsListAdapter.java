/*
 * Fills a grid of goods cards with a bold name, a formatted sell price, the main image, a subtitle
 * and two flags. The flags show whether the item supports activation change and rate change. Each
 * flag is made visible or gone on every bind, so reused cells reflect the current item.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.albeza.albeza_v2.util.AmountUtils;
import com.albeza.albeza_v2.bean.BaseGoodsInfo;
import com.albeza.albeza_v2.ui.view.CustomRoundAngleImageView;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.adapter.BaseGridAdapter;
import com.albeza.shop_library.adapter.GridViewHolder;

public class GoodsListAdapter extends BaseGridAdapter<BaseGoodsInfo.DataBean.GoodsInfosBean> {

    public GoodsListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dev_dates;
    }

    @Override
    public void convert(GridViewHolder holder, BaseGoodsInfo.DataBean.GoodsInfosBean model, int position) {
        TextView tvTitle = holder.getView(R.id.name);
        //设置文字粗体
        tvTitle.getPaint().setFakeBoldText(true);
        holder.setText(R.id.name, model.getGoodsName());
        String money = AmountUtils.formatAmount(model.getSellPrice());
        holder.setText(R.id.money, money);
        CustomRoundAngleImageView icon = holder.getView(butterknife.R.id.icon);
        String mainImg = model.getMainImg();
        // With a URL, Glide loads it into the icon and shows the default picture until it arrives.
        // With none, the default picture is set directly so a reused cell does not keep another
        // item's image; context here is inherited from BaseGridAdapter.
        if(!TextUtils.isEmpty(mainImg)){
            com.bumptech.glide.Glide.with(context).load(mainImg).placeholder(R.mipmap.item_dev_img).into(icon);
        }else{
            icon.setImageResource(R.mipmap.item_dev_img);
        }
        TextView tvSubTitle = holder.getView(R.id.tv_date_subtitle);
        tvSubTitle.setText(model.getGoodsSubtitle());

        TextView tvActiveFlag = holder.getView(R.id.tv_support_change_actives_flag);
        if(model.isChangeActivity()){//是否支持换激活
            tvActiveFlag.setVisibility(View.VISIBLE);
        }else {
            tvActiveFlag.setVisibility(View.GONE);
        }
        TextView tvRateFlag = holder.getView(R.id.tv_support_change_rate_flag);
        if(model.isChangeRate()){//是否支持改费率
            tvRateFlag.setVisibility(View.VISIBLE);
        }else {
            tvRateFlag.setVisibility(View.GONE);
        }
    }
}
