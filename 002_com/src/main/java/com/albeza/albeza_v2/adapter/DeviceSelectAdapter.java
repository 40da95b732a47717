/*
 * Binds terminals eligible for change into a selectable list showing hardware model, SN and
 * activity name, with a copy icon for the SN. Check state comes from an SN list supplied by the
 * owner through setSelectedSns. Taps on the name container go to an optional listener, and the
 * adapter never edits the list itself.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albeza.albeza_v2.bean.TerminalListByChangeDataRsBean;
import com.albeza.albeza_v2.util.AppUtil;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DeviceSelectAdapter extends BaseItemAdapter<TerminalListByChangeDataRsBean.DataBean> {

    private OnItemClickListener itemClickListener;
    private Context context;
    /**
     * Raw ArrayList holding SN strings; it is replaced wholesale and keeps the caller's list
     * object.
     */
    private List<String> selectedSns = new ArrayList();

    public DeviceSelectAdapter(Context context) {
        super(context, null, R.layout.item_dev_machine_list_layout);
        this.context = context;
    }

    public void setOnItemClickListener(DeviceSelectAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setSelectedSns(List<String> selectedSns) {
        this.selectedSns = selectedSns;
        notifyDataSetChanged();
    }

    @Override
    public void onBind(ItemViewHolder helper, final int position, int viewType, final TerminalListByChangeDataRsBean.DataBean model) {
        final CheckBox cbCheck = helper.getView(R.id.cb_item_devactives_check);
        ImageView ivCopy = helper.getView(R.id.iv_devno_tocopy);
        TextView tvName = helper.getView(R.id.tv_dev_name_type);
        // Null or empty fields show as an empty string rather than the text "null".
        tvName.setText(!TextUtils.isEmpty(model.getHardwareModel()) ? model.getHardwareModel() : "");
        final TextView tvSnNo = helper.getView(R.id.tv_dev_no_value);
        String sn = model.getSn();
        tvSnNo.setText(!TextUtils.isEmpty(model.getSn()) ? model.getSn() : "");
        TextView tvActiveName = helper.getView(R.id.tv_dev_actives_name);
        tvActiveName.setText(!TextUtils.isEmpty(model.getActivityName()) ? model.getActivityName() : "");
        ivCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the text currently displayed, so a row with no SN copies an empty string.
                AppUtil.copyText(context, tvSnNo.getText().toString());
            }
        });

        final LinearLayout llItemLayout = helper.getView(R.id.ll_dev_name_container);
        llItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(llItemLayout, position, model);
                }
            }
        });

        // Written on every bind in both directions so a reused row cannot keep a stale tick; a row
        // is checked only if its SN is in the list.
        if (selectedSns.size() > 0) {
            if (selectedSns.contains(sn)) {
                cbCheck.setChecked(true);
            } else {
                cbCheck.setChecked(false);
            }
        } else {
            cbCheck.setChecked(false);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, TerminalListByChangeDataRsBean.DataBean model);
    }

}
