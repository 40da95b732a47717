/*
 * Feeds a grouped RecyclerView with transaction records: each RecordInfo.BodyBean is one group,
 * drawn as a date header with its amounts, and each entry of its getListCount() is a child row.
 * The grouped base adapter asks getGroupCount and getChildrenCount for the shape, then calls the
 * bind methods for each position, and all of them read the single records list. setRecords,
 * addRecords and clearRecords change that list and then notify the adapter. A registered
 * RecordClickListener receives the child bean when a row's signature view is tapped.
 */
package com.albeza.albeza_v2.adapter.record;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.albeza.albeza_v2.bean.RecordInfo;
import com.albeza.albeza_v2.util.DateUtil;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_jhmf.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * @描述 交易记录的分组Adapter
 */
public class RecordAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Backing list for every count and bind call; it is created here and never reassigned, only
     * cleared or appended to.
     */
    private ArrayList<RecordInfo.BodyBean> records = new ArrayList<>();
    /**
     * Read at click time, not bind time, so a listener set after rows are bound still receives
     * clicks; while it is null, taps do nothing.
     */
    public RecordClickListener clickListener;

    public RecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_record;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_record_title;
    }

    /**
     * This layout is never shown, because hasFooter returns false for every group.
     */
    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.layout_nodata_recycle_foot;
    }

    @Override
    public int getGroupCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose bean has a null child list is shown as a header with no rows.
        List<RecordInfo.BodyBean.ListCountBean> listCount = records.get(groupPosition).getListCount();
        return null == listCount ? 0 : listCount.size();
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, final int groupPosition) {
        RecordInfo.BodyBean bodyBean = records.get(groupPosition);
        holder.setText(R.id.tv_date, bodyBean.getTrans_date());
        // Header amount text is the T1 part, one space, then the T0 part; a null or non-positive
        // amount adds nothing to its slot, so with only T0 positive the text starts with the
        // space.
        String sb = "";
        if (bodyBean.getT1Money() != null && bodyBean.getT1Money().compareTo(BigDecimal.ZERO) > 0) {
            String t1Money = String.format("", MoneyUtils.formatMoney(bodyBean.getT1Money()));
            sb += t1Money;
        }
        sb += " ";

        if(bodyBean.getT0Money() != null && bodyBean.getT0Money().compareTo(BigDecimal.ZERO) > 0) {
            String t0Money = String.format("", MoneyUtils.formatMoney(bodyBean.getT0Money()));
            sb += t0Money;
        }
        holder.setText(R.id.tv_t0,sb);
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
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // The child list is taken as non-null here, which holds because getChildrenCount reports
        // zero rows for a null list, so no child is bound for such a group.
        RecordInfo.BodyBean.ListCountBean listCountBean = records.get(groupPosition).getListCount().get(childPosition);
        String pay_method = listCountBean.getPay_method();
        // Picks the head icon from the pay_method code string, and several codes share an icon; a
        // null or unlisted code falls through to default_img, since TextUtils.equals treats null
        // as unequal to each literal.
        if (TextUtils.equals(pay_method, "2") || TextUtils.equals(pay_method, "7")) {
            holder.setImageResource(R.id.iv_head, R.mipmap.alipay);
        } else if (TextUtils.equals(pay_method, "3") || TextUtils.equals(pay_method, "6")) {
            holder.setImageResource(R.id.iv_head,R.mipmap.wechat_pay);
        } else if (TextUtils.equals(pay_method, "5")) {
            holder.setImageResource(R.id.iv_head,R.mipmap.two_dimension);
        } else if (TextUtils.equals(pay_method, "1")) {
            holder.setImageResource(R.id.iv_head, R.mipmap.swiping_card);
        } else if (TextUtils.equals(pay_method, "4")) { //快捷支付
            holder.setImageResource(R.id.iv_head, R.mipmap.quick_img);
        } else if (TextUtils.equals(pay_method, "8")) {
            holder.setImageResource(R.id.iv_head,R.mipmap.wechat_pay);
        } else if (TextUtils.equals(pay_method, "9")) {
            holder.setImageResource(R.id.iv_head,R.mipmap.alipay);
        } else if (TextUtils.equals(pay_method, "10")){
            holder.setImageResource(R.id.iv_head,R.mipmap.icon_unipay);
        } else {
            holder.setImageResource(R.id.iv_head,R.mipmap.default_img);
        }

        ((TextView) holder.get(R.id.tv_item_record_name)).getPaint().setFakeBoldText(true);
        ((TextView) holder.get(R.id.tv_item_record_amount)).getPaint().setFakeBoldText(true);
        holder.setText(R.id.tv_item_record_name, String.format(
                "",
                listCountBean.getSettlement_method(),
                listCountBean.getSettle_status_n()));
        holder.setText(R.id.tv_item_record_time, DateUtil.formatDate(listCountBean.getTrans_time(), "yyyy-MM-dd HH:mm:ss"));
        // The free-charge badge shows only when getFreeStatus() is exactly "1"; otherwise GONE
        // removes it from the layout.
        holder.setVisible(R.id.stv_freecharge_flag, listCountBean.getFreeStatus().equals("1") ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_item_record_amount, String.format("", MoneyUtils.formatMoney(listCountBean.getTrans_amount())));
        // A new listener is set on each bind and replaces the one from the holder's previous row,
        // so a recycled holder reports the bean it is showing now.
        holder.get(R.id.stv_signature).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener!=null)
                    clickListener.onRecordClick(listCountBean);
            }
        });

        TextView tv_order_type_msg = (TextView) holder.get(R.id.tv_order_type_msg);
        // Only order_type 3 shows the remark line; every other type hides it, which also resets a
        // VISIBLE state left by a recycled holder.
        if (3==listCountBean.getOrder_type()){
            tv_order_type_msg.setVisibility(View.VISIBLE);
            tv_order_type_msg.setText(listCountBean.getRemark());
        }else {
            tv_order_type_msg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    public void clearRecords() {
        records.clear();
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored and the current records stay shown; otherwise the contents are
     * replaced, not the list instance.
     */
    public void setRecords(List<RecordInfo.BodyBean> records) {
        if (null != records) {
            this.records.clear();
            this.records.addAll(records);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends the new groups after the existing ones without removing any; null is ignored.
     */
    public void addRecords(List<RecordInfo.BodyBean> records) {
        if (null != records) {
            this.records.addAll(records);
            notifyDataSetChanged();
        }
    }

    public RecordClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(RecordClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Returns the live backing list, not a copy; changes made through it show only after the
     * caller notifies the adapter.
     */
    public ArrayList<RecordInfo.BodyBean> getRecordList() {
        return records;
    }
    public interface RecordClickListener{
        /**
         * 交易记录的点击事件
         * @param listCount 被点击的交易记录
         */
        void onRecordClick(RecordInfo.BodyBean.ListCountBean listCount);
    }
    public ArrayList<RecordInfo.BodyBean> getRecords(){
        return records;
    }

}
