/*
 * Feeds an expandable list of help entries in which each group is one entry's numbered title and
 * its single child is that entry's content text. Groups and children reuse converted views through
 * holders stored as view tags. The adapter owns the item list: add and set copy the given entries
 * into it and refresh, and null input is ignored.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.albeza.albeza_v2.bean.GoodsDetailsInfo;
import com.albeza.albeza_v2_jhmf.R;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterAdapter extends BaseExpandableListAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Internal list that add and set copy into; getItems hands out this same list, so edits made
     * through it need a notifyDataSetChanged to appear.
     */
    private List<GoodsDetailsInfo.DataBean.HelpInfoBean.HelpCentersBean> items = new ArrayList<GoodsDetailsInfo.DataBean.HelpInfoBean.HelpCentersBean>();

    public HelpCenterAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public List<GoodsDetailsInfo.DataBean.HelpInfoBean.HelpCentersBean> getItems(){
        return items;
    }

    /**
     * Appends after the existing entries; null leaves both the list and the view untouched.
     */
    public void addItems(List<GoodsDetailsInfo.DataBean.HelpInfoBean.HelpCentersBean> items ){
        if(items !=null){
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the contents; a null argument keeps the old entries, while an empty list does clear
     * them.
     */
    public void setItems(List<GoodsDetailsInfo.DataBean.HelpInfoBean.HelpCentersBean> items){
        if(items != null){
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void clearItems(){
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Every group has exactly one child, the entry's content.
        return 1;
    }

    @Override
    public Object getGroup(int i) {
        return items.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return items.get(i).getContent();
    }

    @Override
    public long getGroupId(int i) {
        // Ids are positions, which is why hasStableIds returns false: an id follows the slot, not
        // the entry.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean isExpand, View view, ViewGroup viewGroup) {
        final GroupViewHolder groupViewHolder ;
        // A view is inflated and its subviews cached in a holder tag only when the list supplies
        // no view to reuse.
        if(view ==null){
            groupViewHolder = new GroupViewHolder();
            view = inflater.inflate(R.layout.item_dev_dates_help_group, null);
            groupViewHolder.numberView = (TextView) view.findViewById(R.id.tv_title_no);
            groupViewHolder.titleView = (TextView) view.findViewById(R.id.tv_title);
            groupViewHolder.arrowIcon = (ImageView) view.findViewById(R.id.iv_right_icon);
            view.setTag(groupViewHolder);
        }else{
            groupViewHolder = (GroupViewHolder) view.getTag();
        }
        // Pads to two digits: position 0 shows "01", 8 shows "09" and 9 shows "10".
        if(i < 9){
            groupViewHolder.numberView.setText("0"+(i+1));
        }else{
            groupViewHolder.numberView.setText(""+(i+1));
        }

        groupViewHolder.titleView.setText(items.get(i).getTitle());
        // The arrow points up while the group is expanded and down while it is collapsed.
        if(isExpand){
            groupViewHolder.arrowIcon.setImageResource(R.mipmap.icon_triangle_up);
        }else{
            groupViewHolder.arrowIcon.setImageResource(R.mipmap.icon_triangle_down);
        }
        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        ChildViewHolder childViewHolder;
        if(view ==null){
            childViewHolder = new ChildViewHolder();
            view = inflater.inflate(R.layout.item_dev_dates_help_child, null);
            childViewHolder.contentView = (TextView) view.findViewById(R.id.tv_child_content);
            view.setTag(childViewHolder);
        }else {
            childViewHolder = (ChildViewHolder) view.getTag();
        }
        // The child position is ignored because each group has one child.
        childViewHolder.contentView.setText(items.get(i).getContent());
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Children cannot be selected, so taps on the content text do not register as child
        // clicks.
        return false;
    }

    class GroupViewHolder{
        TextView numberView;
        TextView titleView;
        ImageView arrowIcon;
    }

    class ChildViewHolder {
        TextView contentView;
    }
}
