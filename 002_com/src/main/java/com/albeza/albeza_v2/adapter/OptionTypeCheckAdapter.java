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

/**
 * Checked state comes from each item's own flag, so several rows can show as checked at once.
 */
public class OptionTypeCheckAdapter extends q_2<OptionTypeInfo> {


    public OptionTypeCheckAdapter(Context context, List<OptionTypeInfo> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void a(r viewHolder, int addTeamType, int position, OptionTypeInfo item) {
        boolean isChecked = item.isChecked();
        TextView tvOptionTitle = (TextView) viewHolder.b(R.id.tv_dataName);
        tvOptionTitle.setText(item.getValue());
        ImageView ivCheck = (ImageView) viewHolder.b(R.id.iv_data_icon);

        if (isChecked) {
            viewHolder.i(R.id.tv_dataName, p().getResources().getColor(R.color.color_0182FF));
            ivCheck.setVisibility(View.VISIBLE);
        } else {
            viewHolder.i(R.id.tv_dataName, p().getResources().getColor(R.color.color_9197A6));
            // GONE removes the tick's space, so unchecked rows lay out narrower than checked ones.
            ivCheck.setVisibility(View.GONE);
        }

    }
}
