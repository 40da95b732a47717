/*
 * Lists the sn entries associated with a device, each with a label and a checkbox whose state
 * comes from the selectedSns list. Taps on a row go only to ItemClickListener, and the adapter
 * never changes the selection itself. The caller updates the selection through setSelectedSns or
 * clearSelected, and both redraw every row. getSelectedSns hands out the same list the adapter
 * reads.
 */
package com.albeza.albeza_v2.adapter.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.bean.DeviceDetailRsBean;
import com.albeza.albeza_v2_jhmf.R;

import java.util.ArrayList;
import java.util.List;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

public class BindSnAdapter extends BaseItemAdapter<DeviceDetailRsBean.BodyBean.AssociatedSnListBean> {

    private Context context;

    private BindActionListener bindActionListener;

    /**
     * Sn values to show as checked, compared with equals through List.contains.
     */
    private List<String> selectedSns = new ArrayList<>();

    public BindSnAdapter(Context context) {
        super(context, null, R.layout.item_dev_bind_list_layout);
        this.context = context;
    }

    public void setBindActionListener(BindActionListener bindActionListener) {
        this.bindActionListener = bindActionListener;
    }

    @Override
    public void onBind(ItemViewHolder holder, int position, int type, DeviceDetailRsBean.BodyBean.AssociatedSnListBean bean) {
        String sn = bean.getSn();
        // TextUtils.isEmpty is true for null as well as an empty string, so any missing device
        // name falls back to the merchant name from NposUserData.
        String merchantName = bean.getDeviceName() != null && !TextUtils.isEmpty(bean.getDeviceName()) ? bean.getDeviceName() : NposUserData.getInstance().getMerchantName();

        // Sn and name are joined without a separator: sn "SN01" and name "Desk" show as
        // "SN01Desk".
        holder.setText(R.id.tv_value, sn + merchantName);

        RelativeLayout layout = (RelativeLayout) holder.getView(R.id.rl_container_all);
        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_item_devbind_check);

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(layout, position, bean);
                }
            }
        });

        // A row is checked only when the list holds its sn; an empty list unchecks every row.
        if (selectedSns.size() > 0) {
            if (selectedSns.contains(sn)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }

        } else {
            checkBox.setChecked(false);
        }

    }

    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * Keeps the caller's list itself, not a copy, so clearSelected later empties that same list.
     */
    public void setSelectedSns(List<String> selectedSns) {
        this.selectedSns = selectedSns;
        notifyDataSetChanged();
    }

    public void clearSelected() {
        selectedSns.clear();
        notifyDataSetChanged();
    }

    public List<String> getSelectedSns() {
        return selectedSns;
    }

    public interface BindActionListener {

        void onSnSelect(int position, String sn);

        void onSnDeselect(int position, String sn);

        void onSnBind(int position, String sn);
    }


    public interface ItemClickListener {
        void onItemClick(View view, int position, DeviceDetailRsBean.BodyBean.AssociatedSnListBean bean);
    }


}
