package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.albeza.albeza_v2.bean.OptionTypeInfo;
import com.albeza.albeza_v2_jhmf.R;

import org.a.a.q_2;
import org.a.a.r;

import java.util.List;

/**
 * Text color follows each item's own checked flag, so callers change the selection by updating
 * items, not by position.
 */
public class OptionTypeAdapter extends q_2<OptionTypeInfo> {


    public OptionTypeAdapter(Context context, List<OptionTypeInfo> datas, int layoutId) {
        super(context, datas, layoutId);

    }

    @Override
    public void a(r viewHolder, int addTeamType, int position, OptionTypeInfo item) {
        boolean isChecked = item.isChecked();
        viewHolder.b(R.id.tv_dataName, item.getValue());
        if (isChecked) {
            viewHolder.i(R.id.tv_dataName, p().getResources().getColor(R.color.unify_text_color15));
        } else {
            viewHolder.i(R.id.tv_dataName, p().getResources().getColor(R.color.unify_text_color4));
        }
        // An empty or null description hides the subtitle. Its text is still set afterwards.
        if (TextUtils.isEmpty(item.getDescription())){
            viewHolder.b(R.id.tv_subDataName).setVisibility(View.GONE);
        }else {
            viewHolder.b(R.id.tv_subDataName).setVisibility(View.VISIBLE);
        }
        viewHolder.b(R.id.tv_subDataName,item.getDescription());

    }
}
