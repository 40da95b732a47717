/*
 * Shows delivery options in a grid, each with its mode name and freight charge, and draws exactly
 * one of them as checked. Until a choice is stored, the first row is the one drawn checked.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.albeza.albeza_v2.bean.BeforeBuyingGoodsInfo;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.adapter.BaseGridAdapter;
import com.albeza.shop_library.adapter.GridViewHolder;

public class DispatchModeAdapter extends BaseGridAdapter<BeforeBuyingGoodsInfo.DataBean.GoodsExtraInfoBean> {

    /**
     * -1 means no choice yet; getSelectedPosition then returns -1 even though row 0 is drawn
     * checked.
     */
    private int selectedPosition = -1;

    public DispatchModeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dev_dispat_ching;
    }

    @Override
    public void convert(GridViewHolder holder, BeforeBuyingGoodsInfo.DataBean.GoodsExtraInfoBean model, int position) {
        TextView tvName = holder.getView(R.id.tv_dispat_name);
        TextView tvText = holder.getView(R.id.tv_dispat_type);
        CheckBox cbCheck = holder.getView(R.id.cb_select_check);
        tvName.setText(model.getDistributionMode());
        tvText.setText(model.getFreightCharges());
        // With selectedPosition -1 and three rows, only position 0 is checked; after
        // setSelectedPosition(2) and a refresh, only position 2 is.
        if(selectedPosition == -1){
            if(position == 0){
                cbCheck.setChecked(true);
            }else{
                cbCheck.setChecked(false);
            }
        }else{
            if(position == selectedPosition){
                cbCheck.setChecked(true);
            }else{
                cbCheck.setChecked(false);
            }
        }
    }
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the index; the checkboxes redraw once the caller refreshes the adapter.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
}
