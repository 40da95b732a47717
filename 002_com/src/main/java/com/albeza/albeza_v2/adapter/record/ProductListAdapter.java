/*
 * Lists products by bp_name in CheckedTextView rows and checks the row at selectedPosition, which
 * starts at -1 so none is checked. setDataList keeps the given list by reference and redraws; with
 * a null list getCount would throw.
 */
package com.albeza.albeza_v2.adapter.record;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2_jhmf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the business products a device can be bound to; the selected one is checked.
 */
public class ProductListAdapter extends BaseAdapter {

    private final Context context;
    private List<ServiceInfo.BodyBean.ResBean.ContentBean> dataList = new ArrayList<>();
    private int selectedPosition = -1;

    public ProductListAdapter(Context context) {
        this.context = context;
    }

    public void setDataList(List<ServiceInfo.BodyBean.ResBean.ContentBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public List<ServiceInfo.BodyBean.ResBean.ContentBean> getDataList() {
        return dataList;
    }

    /**
     * Marks the row at this position as the chosen product.
     */
    public void setSelectedPosition(int selectedPosition) {
        // Does not notify the adapter, so the check mark moves only on the next redraw; call
        // notifyDataSetChanged to show it at once.
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_product_list, parent, false);
        }
        // Needs tv_product_name in item_product_list to be a CheckedTextView.
        CheckedTextView name = convertView.findViewById(R.id.tv_product_name);
        name.setText(dataList.get(position).getBp_name());
        // The checked state is set both ways on every bind, so a recycled row drops a stale check.
        name.setChecked(position == selectedPosition);
        return convertView;
    }
}
