/*
 * A ListView adapter for the second-level teams under one first-level team, showing each child's
 * name and device count in its own row. It works on the very list passed to the constructor. As a
 * result, addItems, replaceItems and clearItems change that list in place and then ask the
 * ListView to redraw.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albeza.albeza_v2.bean.PersonActiveCountTeamInfo;
import com.albeza.albeza_v2_jhmf.R;

import java.util.ArrayList;
import java.util.List;

/*
 * 团队管理子adapter
 *
 */
public class TeamChildAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private LinearLayout container;
    private TextView nameView;
    private TextView moneyView;
    private ImageView iconView;
    private int selectedPosition = -1;
    private int position = 0;
    private List<PersonActiveCountTeamInfo.Data.ListBean.Children> items = new ArrayList<>();
    private String dateType = "DAY";

    /**
     * The position argument is not stored, and the data list is kept by reference, so the caller
     * and this adapter share one list.
     */
    public TeamChildAdapter(Context context, int position, List<PersonActiveCountTeamInfo.Data.ListBean.Children> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = data;//这里是创建adapter的时候拿到的第一次数据
    }
    /**
     * Setting dateType triggers a redraw, though getView builds rows from the name and count only.
     */
    public void setDateType(String dateType) {
        this.dateType = dateType;
        notifyDataSetChanged();
    }

    public List<PersonActiveCountTeamInfo.Data.ListBean.Children> getItems() {

        return items;
    }
    public void addItems(List<PersonActiveCountTeamInfo.Data.ListBean.Children> trans) {
        if (trans != null) {
            items.addAll(trans);
            notifyDataSetChanged();
        }
    }
    /**
     * Because clear runs before addAll, passing the adapter's own list from getItems() here
     * empties it and leaves nothing to add back.
     */
    public void replaceItems(List<PersonActiveCountTeamInfo.Data.ListBean.Children> teams) {
        if (teams != null) {
            items.clear();
            items.addAll(teams);
            notifyDataSetChanged();
        }
    }
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return items.size();
    }
    @Override
    public Object getItem(int i) {
        return items.get(i);
    }
    @Override
    public long getItemId(int i) {
        // Item ids are the positions, which agrees with hasStableIds returning false, since ids
        // shift when items are added or cleared.
        return i;
    }
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final PersonActiveCountTeamInfo.Data.ListBean.Children data = items.get(i);
        // A fresh row is inflated on every call, and the name, count and icon fields are
        // reassigned each time, so they refer to the row built last.
        view = inflater.inflate(R.layout.item_activation_statis_day_group, null);
        nameView = view.findViewById(R.id.tv_name);
        moneyView = view.findViewById(R.id.tv_money);
        iconView = view.findViewById(R.id.iv_right_icon);

        nameView.setText(data.getShowName());//团队名字
        // The count gets the "台" unit appended; for example, 12 shows "12台".
        moneyView.setText(data.getCount() + "台");//团队台数

        return view;
    }


}
