/*
 * Shows each sub-branch record as a single line holding its bank name, using the data list and row
 * layout that the caller passes to the constructor.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.SubBankInfo;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

import java.util.List;

public class SubBankAdapter extends BaseItemAdapter<SubBankInfo.DataBean> {

    public SubBankAdapter(Context context, List<SubBankInfo.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void onBind(ItemViewHolder helper, int position, int viewType, SubBankInfo.DataBean item) {
        helper.setText(R.id.tv_select_branch, item.getBank_name());

    }
}
