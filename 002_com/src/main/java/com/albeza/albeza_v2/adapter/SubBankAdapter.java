package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.SubBankInfo;
import com.albeza.albeza_v2_jhmf.R;

import org.a.a.q_2;
import org.a.a.r;

import java.util.List;

/**
 * Lists branch banks; each row shows only the bank name, in a layout the caller picks.
 */
public class SubBankAdapter extends q_2<SubBankInfo.DataBean> {

    public SubBankAdapter(Context context, List<SubBankInfo.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void a(r helper, int viewType, int position, SubBankInfo.DataBean item) {
        helper.b(R.id.tv_select_branch, item.getBank_name());

    }
}
