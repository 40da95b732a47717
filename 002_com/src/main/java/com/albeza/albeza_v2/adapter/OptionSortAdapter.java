package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.albeza.albeza_v2.bean.OptionTypeInfo;
import com.albeza.albeza_v2_jhmf.R;

import org.a.a.q_2;
import org.a.a.r;

import java.util.List;

public class OptionSortAdapter extends q_2<OptionTypeInfo> {

    /**
     * Starts at 0, so the first row shows as selected until setSelectedPosition is called.
     */
    private int selectedPosition = 0;


    public OptionSortAdapter(Context context, List<OptionTypeInfo> datas, int layoutId) {
        super(context, datas, layoutId);

    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public void a(r viewHolder, int addTeamType, int position, OptionTypeInfo item) {
        TextView tvTitle = (TextView) viewHolder.a(R.id.tv_dataName);
        ImageView ivChecked = (ImageView) viewHolder.a(R.id.iv_teammanager_sort_checked);
        tvTitle.setText(item.getValue());
        if(selectedPosition == position){
            tvTitle.setTextColor(p().getResources().getColor(R.color.unify_bg));
            ivChecked.setVisibility(View.VISIBLE);
        }else{
            tvTitle.setTextColor(p().getResources().getColor(R.color.unify_txt_normal));
            // INVISIBLE keeps the tick's space, so selected and unselected rows share one layout.
            ivChecked.setVisibility(View.INVISIBLE);
        }


    }
}
