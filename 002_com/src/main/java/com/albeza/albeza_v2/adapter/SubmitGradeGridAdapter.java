/*
 * Shows a list of strings as grade tiles with exactly one highlighted tile. Position 0 is
 * highlighted until setSelectedPosition is called, then only the chosen position. getView inflates
 * a new tile on every call and ignores convertView. It sets the highlighted color and background
 * on the chosen tile, and the gray color and plain background on all others.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.albeza.albeza_v2_jhmf.R;

import java.util.List;

/**
 * 类说明 --审核等级 选择grid
 */
public class SubmitGradeGridAdapter extends BaseAdapter {
    private List<String> items  ;
    private LayoutInflater inflater;
    private Context context;
    /**
     * -1 means nothing has been chosen yet, and in that state position 0 is shown as selected.
     */
    private int selectedPosition = -1;

   public SubmitGradeGridAdapter(Context context, List<String> items) {
       this.context = context;
       // The list is kept by reference. A change made by the caller shows after the next
       // notifyDataSetChanged, and a null list would throw in getCount.
       this.items = items;
       inflater = LayoutInflater.from(context);
   }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds only the most recently bound tile, because each getView call overwrites it.
     */
    private TextView gradeView;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View gridView = inflater.inflate(R.layout.item_dev_submit_gird, null);
        gradeView = gridView.findViewById(R.id.tv_grade_info);
        gradeView.setText(items.get(position));

        // Example with three items: before any choice, only tile 0 is highlighted. After
        // setSelectedPosition(2), only tile 2 is. A position outside the range, such as 5,
        // highlights no tile.
        if (selectedPosition == -1){
            if (position == 0){
                gradeView.setTextColor(context.getResources().getColor(R.color.unify_bg_bt));
                gradeView.setBackgroundResource(R.drawable.btn_submit_select_bg_pre);
            }else {
                gradeView.setTextColor(context.getResources().getColor(R.color.gray_color_333333));
                gradeView.setBackgroundResource(R.drawable.btn_submit_select_bg_not);
            }
        }else{
            if (position == selectedPosition) {
                gradeView.setTextColor(context.getResources().getColor(R.color.unify_bg_bt));
                gradeView.setBackgroundResource(R.drawable.btn_submit_select_bg_pre);
            } else {
                gradeView.setTextColor(context.getResources().getColor(R.color.gray_color_333333));
                gradeView.setBackgroundResource(R.drawable.btn_submit_select_bg_not);
            }
        }
        return gridView;
    }
    public void setSelectedPosition(int position) {
        // Rebinds every tile so the old highlight is cleared and the new one drawn.
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
