/*
 * Binds option rows with a title and a check icon, both driven by the item's own checked flag. A
 * checked row shows a blue title and a visible icon, and an unchecked row shows a grey title with
 * the icon removed. Because the state sits in the items, several rows can be checked at once.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.albeza.albeza_v2.bean.OptionTypeInfo;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

import java.util.List;

public class OptionTypeCheckAdapter extends BaseItemAdapter<OptionTypeInfo> {


    public OptionTypeCheckAdapter(Context context, List<OptionTypeInfo> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void onBind(ItemViewHolder viewHolder, int position, int viewType, OptionTypeInfo item) {
        boolean isChecked = item.isChecked();
        TextView tvOptionTitle = (TextView) viewHolder.getView(R.id.tv_dataName);
        tvOptionTitle.setText(item.getValue());
        ImageView ivCheck = (ImageView) viewHolder.getView(R.id.iv_data_icon);

        // Both branches set the colour and the icon, so a reused row cannot keep the previous
        // item's checked look.
        if (isChecked) {
            ((android.widget.TextView) viewHolder.getView(R.id.tv_dataName)).setTextColor(getContext().getResources().getColor(R.color.color_0182FF));
            ivCheck.setVisibility(View.VISIBLE);
        } else {
            ((android.widget.TextView) viewHolder.getView(R.id.tv_dataName)).setTextColor(getContext().getResources().getColor(R.color.color_9197A6));
            // GONE removes the icon's space entirely, unlike the sort list, which keeps it with
            // INVISIBLE.
            ivCheck.setVisibility(View.GONE);
        }

    }
}
