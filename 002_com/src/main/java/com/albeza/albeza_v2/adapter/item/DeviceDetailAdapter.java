/*
 * Lists the sn entries of a merchant device. Each row is labeled with its sn followed by the
 * device name, or by the merchant name from NposUserData when the device name is empty. Only the
 * row's to-bind text view reacts to taps, and it forwards them to a BindClickListener set by the
 * caller.
 */
package com.albeza.albeza_v2.adapter.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.bean.QueryMerDeviceDetailRsBean;
import com.albeza.albeza_v2_jhmf.R;

import java.util.ArrayList;
import java.util.List;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

public class DeviceDetailAdapter extends BaseItemAdapter<QueryMerDeviceDetailRsBean.BodyBean.AssociatedSnListBean> {

    private Context context;

    private List<String> selectedSns = new ArrayList<>();

    public DeviceDetailAdapter(Context context) {
        super(context, null, R.layout.item_dev_details_list_layout);
        this.context = context;
    }

    @Override
    public void onBind(ItemViewHolder holder, int position, int type, QueryMerDeviceDetailRsBean.BodyBean.AssociatedSnListBean bean) {
        String merchantName = bean.getDeviceName() != null && !TextUtils.isEmpty(bean.getDeviceName()) ? bean.getDeviceName() : NposUserData.getInstance().getMerchantName();

        // No separator is added: sn "A7" and name "Shop" display as "A7Shop".
        holder.setText(R.id.tv_value, bean.getSn() + merchantName);

        RelativeLayout layout = (RelativeLayout) holder.getView(R.id.rl_container_all);

        TextView textview = (TextView) holder.getView(R.id.tv_tobind);

        // Only this text view gets a click handler in this adapter; the rest of the row has none
        // here.
        textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // The listener receives the row container layout rather than the tapped text
                    // view, plus the position and the bean. Taps are dropped while no listener is
                    // set.
                    clickListener.onToBindClick(layout, position, bean);
                }
            }
        });
    }


    private BindClickListener clickListener;

    public void setClickListener(BindClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface BindClickListener {
        void onToBindClick(View view, int position, QueryMerDeviceDetailRsBean.BodyBean.AssociatedSnListBean bean);
    }

}
