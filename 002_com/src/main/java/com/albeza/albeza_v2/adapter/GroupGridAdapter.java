/*
 * Draws a grid of group names in which the cell at the base adapter's selected position is
 * highlighted. Each cell's text comes from the group's name, and its font size, text color and
 * underline color depend only on whether its position matches getSelectPosition().
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.widget.TextView;

import com.albeza.albeza_v2.bean.QueryGroupCodeInfo;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.adapter.BaseGridAdapter;
import com.albeza.shop_library.adapter.GridViewHolder;

public class GroupGridAdapter extends BaseGridAdapter<QueryGroupCodeInfo.DataBean> {

    public GroupGridAdapter(Context context) {

        super(context);
    }

    @Override
    public void convert(GridViewHolder holder, QueryGroupCodeInfo.DataBean model, int position) {
        TextView textView = holder.getView(R.id.tv_gv_item);
        TextView line = holder.getView(R.id.tv_gv_item_line);
        textView.setText(model.getGroup_name());
        // Both branches set size, text color and underline color, so a reused cell never keeps an
        // earlier cell's highlight; for example, the selected cell gets size 16 and the colored
        // line, and every other cell gets size 14 and a white line.
        if (holder.getPosition() == getSelectPosition()) {
            textView.setTextSize(16);
            textView.setTextColor(context.getResources().getColor(R.color.color_333333));
            line.setBackgroundColor(context.getResources().getColor(R.color.unify_text_color10));
        } else {
            textView.setTextSize(14);
            textView.setTextColor(context.getResources().getColor(R.color.color_666666));
            line.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getLayoutId() {
        // Cell layout that holds the tv_gv_item and tv_gv_item_line views used in convert.
        return R.layout.item_type_gird;
    }
}
