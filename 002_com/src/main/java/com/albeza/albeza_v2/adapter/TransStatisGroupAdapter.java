/*
 * Renders the child groups inside one statistics row, each showing a name and an amount with an
 * optional transaction count. A tap on an item sends a broadcast whose action depends on dateType
 * ("DAY" or otherwise) and which carries this list's outer row index and the item's position as
 * strings. A receiver for that broadcast can then call toggleExpand, which expands one item and
 * collapses the rest. An expanded item inflates its second-level children into a container, giving
 * each child a rounded background chosen by its place in the list.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albeza.albeza_v2.bean.PersonTransCountInfo;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_jhmf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易统计列表 内部列表
 *
 */
public class TransStatisGroupAdapter extends BaseAdapter {

    private Context context;
    /**
     * After the constructor this is the caller's list itself, so addGroups, replaceGroups and
     * clearGroups change that same list.
     */
    private List<PersonTransCountInfo.Data.Children1> groups;
    private LayoutInflater inflater;
    private int selectedPosition = -1;
    /**
     * Index of the outer row that owns this list; every click broadcast sends it back as
     * "groupPostion".
     */
    private int groupPosition = 0;//父列表
    /**
     * These view fields point at the views of whichever item was built last; each getView
     * overwrites them.
     */
    private RelativeLayout groupLayout;
    private LinearLayout childContainer;
    private TextView tv_name;
    private ImageView iv_right_icon;
    private TextView tv_money;


    public TransStatisGroupAdapter(Context context, int groupPosition, List<PersonTransCountInfo.Data.Children1> list) {
        this.context = context;
        this.groupPosition = groupPosition;
        groups = new ArrayList<PersonTransCountInfo.Data.Children1>();
        inflater = LayoutInflater.from(context);
        this.groups = list;
    }

    /**
     * "DAY" selects the day broadcast action; any other value selects the month action.
     */
    private String dateType = "DAY";

    public void setDateType(String dateType) {
        this.dateType = dateType;
        notifyDataSetChanged();
    }


    public List<PersonTransCountInfo.Data.Children1> getGroups() {
        return groups;
    }

    public void addGroups(List<PersonTransCountInfo.Data.Children1> list) {
        if (list != null) {
            this.groups.addAll(list);
            notifyDataSetChanged();
        }
    }


    /**
     * A null list is ignored, leaving the current items unchanged.
     */
    public void replaceGroups(List<PersonTransCountInfo.Data.Children1> list) {
        if (list != null) {
            this.groups.clear();
            this.groups.addAll(list);
            notifyDataSetChanged();
        }

    }

    public void clearGroups() {
        this.groups.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final PersonTransCountInfo.Data.Children1 group = groups.get(position);
        // A new item view is inflated on every call and convertView is not reused, so no views or
        // listeners from an earlier item carry over.
        convertView = inflater.inflate(R.layout.item_trans_statis_days_group, null);
        groupLayout = (RelativeLayout) convertView.findViewById(R.id.rl_item_group);
        tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        tv_money = (TextView) convertView.findViewById(R.id.tv_money);
        iv_right_icon = (ImageView) convertView.findViewById(R.id.iv_right_icon);
        tv_name.setText(group.getShowName());
        // For an amount of "1234.5" and a count of "3", the text is the formatted amount followed
        // by "元(3笔)". An empty amount leaves only "(3笔)", and a count of "0" or empty adds
        // nothing.
        String money = "";
        if (!TextUtils.isEmpty(group.getAmount())) {
            money = MoneyUtils.formatAmount(MoneyUtils.parseAmount(group.getAmount()));
            money = money + "元";
        }

        if (!TextUtils.isEmpty(group.getCount()) && !"0".equals(group.getCount())) {
            money = money + "(" + group.getCount() + "笔)";
        }
        tv_money.setText(money);
        groupLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The action tells receivers whether the day or the month list was tapped.
                Intent intent = new Intent();
                if (dateType.equals("DAY")) {
                    intent.setAction("transDayAdapterPostion");// 设置Action(动作)
                } else {
                    intent.setAction("transMonthAdapterPostion");// 设置Action(动作)
                }
                // Both indexes are sent as strings, so outer row 2 and item 0 arrive as "2" and
                // "0".
                intent.putExtra("groupPostion", "" + groupPosition);
                intent.putExtra("expAdapterPostion", "" + position);
                context.sendBroadcast(intent);
            }
        });

        childContainer = (LinearLayout) convertView.findViewById(R.id.forecast_layout);

        // The container is emptied before the children are added so they are built only once for
        // this item.
        if (group.isShowExp()) {
            //二级
            childContainer.removeAllViews();
            List<PersonTransCountInfo.Data.Children1.Children2> childeList = group.getChildren();
            for (int i = 0; i < childeList.size(); i++) {
                PersonTransCountInfo.Data.Children1.Children2 childrenList = childeList.get(i);
                View forecastView = LayoutInflater.from(context).inflate(R.layout.forecast_item, childContainer, false);
                // With a single child, that child gets fully rounded corners. With more than one,
                // the first is rounded at the top with 20px top padding, the last is rounded at
                // the bottom with 20px bottom padding, and middle ones get the centre background
                // with no padding. For example, three children get top, centre and bottom.
                if (childeList.size() == 1) {
                    forecastView.setBackgroundResource(R.drawable.bg_round_gravy_all);
                } else {
                    if (i == 0) {
                        forecastView.setBackgroundResource(R.drawable.bg_round_gravy_top);
                        forecastView.setPadding(0, 20, 0, 0);
                    } else if (i == childeList.size() - 1) {
                        forecastView.setBackgroundResource(R.drawable.bg_round_gravy_bottom);
                        forecastView.setPadding(0, 0, 0, 20);
                    } else {
                        forecastView.setBackgroundResource(R.drawable.bg_round_gravy_centre);
                        forecastView.setPadding(0, 0, 0, 0);
                    }
                }
                TextView tv_name = (TextView) forecastView.findViewById(R.id.tv_name);
                TextView tv_money = (TextView) forecastView.findViewById(R.id.tv_money);
                tv_name.setText(childrenList.getShowName());
                String money2 = "";
                if (!TextUtils.isEmpty(childrenList.getAmount())) {
                    money2 = MoneyUtils.formatAmount(MoneyUtils.parseAmount(childrenList.getAmount()));
                    money2 = money2 + "元";
                }
                if (!TextUtils.isEmpty(childrenList.getCount()) && !"0".equals(childrenList.getCount())) {
                    money2 = money2 + "(" + childrenList.getCount() + "笔)";
                }
                tv_money.setText(money2);
                childContainer.addView(forecastView);
            }
            // Only the last item in this list adds 25px of padding under its expanded children.
            if (position == groups.size() - 1) {
                childContainer.setPadding(0, 0, 0, 25);
            } else {
                childContainer.setPadding(0, 0, 0, 0);
            }
            childContainer.setVisibility(View.VISIBLE);
            // The icon points up while the item is expanded and down while it is collapsed.
            iv_right_icon.setImageResource(R.mipmap.icon_triangle_up);
        } else {
            // A collapsed item drops its child views and hides the container.
            childContainer.removeAllViews();
            childContainer.setVisibility(View.GONE);
            iv_right_icon.setImageResource(R.mipmap.icon_triangle_down);
        }

        return convertView;
    }

    /**
     * Acts like an accordion: the item at the given position flips its expanded flag, and every
     * other item is collapsed, so at most one item is open. Toggling item 1 while it is open
     * closes every item, and a position outside the list also collapses every item.
     */
    public void toggleExpand(int position) {
        selectedPosition = position;
        if (groups.size() > 0) {
            for (int i = 0; i < groups.size(); i++) {
                PersonTransCountInfo.Data.Children1 group = groups.get(i);
                if (selectedPosition == i) {
                    if (group.isShowExp()) {
                        group.setShowExp(false);
                    } else {
                        group.setShowExp(true);
                    }
                } else {
                    group.setShowExp(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
