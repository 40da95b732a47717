/*
 * Binds option rows whose checked state lives in each OptionTypeInfo item. A checked item's title
 * gets one colour and an unchecked item's title gets another, and the subtitle is shown only when
 * the item has a description. To change the look, the caller flips the item's checked flag and
 * then refreshes the adapter.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.albeza.albeza_v2.bean.OptionTypeInfo;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

import java.util.List;

public class OptionTypeAdapter extends BaseItemAdapter<OptionTypeInfo> {


    public OptionTypeAdapter(Context context, List<OptionTypeInfo> datas, int layoutId) {
        super(context, datas, layoutId);

    }

    @Override
    public void onBind(ItemViewHolder viewHolder, int position, int viewType, OptionTypeInfo item) {
        // Read from the item rather than tracked by position, so several items can be checked at
        // once.
        boolean isChecked = item.isChecked();
        viewHolder.setText(R.id.tv_dataName, item.getValue());
        if (isChecked) {
            ((android.widget.TextView) viewHolder.getView(R.id.tv_dataName)).setTextColor(getContext().getResources().getColor(R.color.unify_text_color15));
        } else {
            ((android.widget.TextView) viewHolder.getView(R.id.tv_dataName)).setTextColor(getContext().getResources().getColor(R.color.unify_text_color4));
        }
        // GONE collapses the subtitle line, so options without a description render as single-line
        // rows.
        if (TextUtils.isEmpty(item.getDescription())){
            viewHolder.getView(R.id.tv_subDataName).setVisibility(View.GONE);
        }else {
            viewHolder.getView(R.id.tv_subDataName).setVisibility(View.VISIBLE);
        }
        // Set in both cases, so a reused row never shows an earlier item's description.
        viewHolder.setText(R.id.tv_subDataName,item.getDescription());

    }
}
