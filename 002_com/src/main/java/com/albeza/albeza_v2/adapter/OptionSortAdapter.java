/*
 * Renders a single-choice sort list. The one row whose index equals selectedPosition gets the
 * highlight colour and a visible tick, and every other row gets the normal colour with the tick
 * hidden. Selection is held only by the adapter, not by the items.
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

public class OptionSortAdapter extends BaseItemAdapter<OptionTypeInfo> {

    /**
     * Starts at 0, so the first option is highlighted before any choice is made.
     */
    private int selectedPosition = 0;


    public OptionSortAdapter(Context context, List<OptionTypeInfo> datas, int layoutId) {
        super(context, datas, layoutId);

    }

    /**
     * notifyDataSetChanged rebinds every row, so the old highlight is cleared in the same pass.
     * The value is not range-checked, and an index outside the list highlights no row.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public void onBind(ItemViewHolder viewHolder, int position, int viewType, OptionTypeInfo item) {
        TextView tvTitle = (TextView) viewHolder.getView(R.id.tv_dataName);
        ImageView ivChecked = (ImageView) viewHolder.getView(R.id.iv_teammanager_sort_checked);
        tvTitle.setText(item.getValue());
        if(selectedPosition == position){
            tvTitle.setTextColor(getContext().getResources().getColor(R.color.unify_bg));
            ivChecked.setVisibility(View.VISIBLE);
        }else{
            tvTitle.setTextColor(getContext().getResources().getColor(R.color.unify_txt_normal));
            // INVISIBLE rather than GONE keeps the tick's space, so titles stay aligned whether or
            // not a row is selected.
            ivChecked.setVisibility(View.INVISIBLE);
        }


    }
}
