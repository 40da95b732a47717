/*
 * Maps settlement data onto a GroupedRecyclerViewAdapter. Each QuerySettleInfo.BodyBean is one
 * group, whose header shows its trans_date and money, and each entry of its listCount is a child
 * row with bank name, card number, amount and settle time. getGroups and getData return the same
 * live list, so a caller that edits it directly must call notifyDataSetChanged itself. setData and
 * clear change the contents in place and redraw.
 */
package com.albeza.albeza_v2.adapter.record;

import android.content.Context;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.albeza.albeza_v2.bean.QuerySettleInfo;
import com.albeza.albeza_v2.util.DateUtil;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_jhmf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Settlement (arrival) records grouped by day: a header with the date and day total, then one row
 * per settlement with its amount, card and time.
 */
public class ArrivalRecordAdapter extends GroupedRecyclerViewAdapter {

    private List<QuerySettleInfo.BodyBean> groups = new ArrayList<>();

    public ArrivalRecordAdapter(Context context) {
        super(context);
    }

    public List<QuerySettleInfo.BodyBean> getGroups() {
        return groups;
    }

    public List<QuerySettleInfo.BodyBean> getData() {
        return groups;
    }

    public void setData(List<QuerySettleInfo.BodyBean> list) {
        // Clearing and refilling keeps the same list object that getGroups handed out; a null list
        // throws after the clear, leaving the adapter empty and not notified.
        groups.clear();
        groups.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        groups.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<QuerySettleInfo.BodyBean.ListCountBean> list = groups.get(groupPosition).getListCount();
        // A day whose listCount is null shows only its header.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_record_title;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.layout_nodata_recycle_foot;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_arrival_record;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        QuerySettleInfo.BodyBean group = groups.get(groupPosition);
        holder.setText(R.id.tv_date, group.getTrans_date());
        // The header total is 到账 ¥ followed by the money as formatted by MoneyUtils.formatMoney.
        holder.setText(R.id.tv_t0, "到账 ¥" + MoneyUtils.formatMoney(group.getMoney()));
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // getListCount is not null-checked here; this works because getChildrenCount returned 0
        // for a null list, so no child of that group is ever bound.
        QuerySettleInfo.BodyBean.ListCountBean item = groups.get(groupPosition).getListCount().get(childPosition);
        holder.setText(R.id.tv_item_record_name, item.getCardBankName() + " " + item.getSettleCardNo());
        holder.setText(R.id.tv_item_record_amount, "¥" + MoneyUtils.formatMoney(item.getOutAmount()));
        // Settle time is formatted down to the second with the pattern yyyy-MM-dd HH:mm:ss.
        holder.setText(R.id.tv_item_record_time, DateUtil.formatDate(item.getSettleTime(), "yyyy-MM-dd HH:mm:ss"));
    }
}
