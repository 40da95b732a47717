/*
 * Binds terminal rows for a device management list that runs in one of two modes set through
 * setMode. In mode 0, rows that allow activation change show a checkbox that is ticked when the
 * row's SN is in selectedSns. In mode 1, used rows that allow it show a rate-change button. Row
 * taps, the blockchain button and the rate button forward the row position and model to three
 * optional listeners, and the owning screen changes the selection by passing a new SN list. Each
 * setter that changes display state calls notifyDataSetChanged so visible rows rebind.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.albeza.albeza_v2.api.UserData;
import com.albeza.albeza_v2.bean.TerminalListRsBean;
import com.albeza.albeza_v2.ui.view.CustomButton;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DeviceManageAdapter extends BaseItemAdapter<TerminalListRsBean.DataBean> {

    private OnActionClickListener actionListener;
    private OnCheckClickListener checkListener;
    private OnRateClickListener rateListener;
    private Context context;
    private List<Integer> activityIds = new ArrayList<>();
    /**
     * SNs currently chosen by the owning screen; setSelectedSns keeps the caller's list object
     * itself, so the caller's later edits show up on the next rebind.
     */
    private List<String> selectedSns = new ArrayList<>();
    private int mode = 0;//0换激活,1修改费率

    public DeviceManageAdapter(Context context) {
        super(context, null, R.layout.item_dev_manage_all);
        this.context = context;
    }

    public void setOnActionListener(OnActionClickListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setOnCheckListener(OnCheckClickListener checkListener) {
        this.checkListener = checkListener;
    }

    public void setOnRateListener(OnRateClickListener rateListener) {
        this.rateListener = rateListener;
    }

    public void setActivityIds(List<Integer> activityIds) {
        this.activityIds = activityIds;
        notifyDataSetChanged();
    }

    public void setSelectedSns(List<String> selectedSns) {
        this.selectedSns = selectedSns;
        notifyDataSetChanged();
    }

    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    @Override
    public void onBind(ItemViewHolder helper, final int position, int viewType, final TerminalListRsBean.DataBean model) {
        // A null model returns before any view is touched, so the row keeps whatever it last
        // displayed.
        if (model == null) {
            return;
        }
        String sn = model.getSn();
        final CheckBox cbCheck = helper.getView(R.id.cb_item_devactives_check);
        if (mode == 0) {//换激活
            if ("1".equals(model.getChangeActivity())) {//是否可以换激活
                cbCheck.setVisibility(View.VISIBLE);
                // The checked state is written on every bind in both directions, so a reused
                // checkbox never keeps a previous row's tick; with selectedSns = [A], only the row
                // whose SN is A is checked.
                if (selectedSns.size() > 0) {
                    if (selectedSns.contains(sn)) {
                        cbCheck.setChecked(true);
                    } else {
                        cbCheck.setChecked(false);
                    }
                } else {
                    cbCheck.setChecked(false);
                }
            } else {
                cbCheck.setVisibility(View.GONE);
            }
        } else {//修改费率
            cbCheck.setVisibility(View.GONE);
        }

        final RelativeLayout rlContainer = helper.getView(R.id.rl_check_container);
        // The whole container takes the tap, and the adapter itself never edits selectedSns; the
        // checkbox only changes when a new list arrives through setSelectedSns.
        rlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkListener != null) {
                    checkListener.onCheckClick(rlContainer, position, model);
                }
            }
        });
        helper.setText(R.id.tv_dev_type, model.getHardwareModel());
        helper.setText(R.id.tv_dev_no, "机具SN号: " + model.getSn());
        // Only "1" and "0" set a state text; any other value clears the view's text.
        if ("1".equals(model.getUseStatus())) {
            helper.setText(R.id.tv_dev_state, "已使用");
        } else if ("0".equals(model.getUseStatus())) {
            helper.setText(R.id.tv_dev_state, "未使用");
        } else {
            helper.setText(R.id.tv_dev_state, "");
        }
        helper.setText(R.id.tv_mer_name, model.getOutMerchantName());
        helper.setText(R.id.tv_mer_number, model.getMerchantNo());
        helper.setText(R.id.tv_dev_manager_actives_values, model.getActivityName());
        final RelativeLayout rlBlockchain = helper.getView(R.id.rl_blockchain_todetail_container);
        final CustomButton ctvBlockButton = helper.getView(R.id.ctb_blockchain_todetail);
        // The blockchain button shows only when the shared user data reports chain status on; each
        // step of the chain is null-checked, so missing user data just hides the button.
        if (UserData.getInstance() != null
                && UserData.getInstance().getPubDataBean() != null
                && UserData.getInstance().getPubDataBean().isChainStatus()) {
            rlBlockchain.setVisibility(View.VISIBLE);
            ctvBlockButton.setVisibility(View.VISIBLE);
        } else {
            ctvBlockButton.setVisibility(View.GONE);
        }
        ctvBlockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onActionClick(position, model);
                }
            }
        });

        final CustomButton ctvChangeRateButton = helper.getView(R.id.ctb_changeRate_todetail);
        if (mode == 1 && "1".equals(model.getChangeRate()) && "1".equals(model.getUseStatus())) {//是否可以改费率且是已使用的
            rlBlockchain.setVisibility(View.VISIBLE);
            ctvChangeRateButton.setVisibility(View.VISIBLE);
        } else {
            ctvChangeRateButton.setVisibility(View.GONE);
        }
        ctvChangeRateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rateListener != null) {
                    rateListener.onRateClick(ctvChangeRateButton, position, model);
                }
            }
        });

        // Container visibility is settled here from the two buttons, overriding the earlier
        // VISIBLE calls: with chain status off in mode 0 both buttons are gone, so the whole strip
        // is hidden, while either button being visible keeps it shown.
        if ((ctvBlockButton.getVisibility() == View.GONE) && (ctvChangeRateButton.getVisibility() == View.GONE)) {
            rlBlockchain.setVisibility(View.GONE);
        } else {
            rlBlockchain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives taps on the blockchain button.
     */
    public interface OnActionClickListener {
        void onActionClick(int position, TerminalListRsBean.DataBean model);
    }

    /**
     * Receives taps on the row's check container, with that container passed as the view.
     */
    public interface OnCheckClickListener {
        void onCheckClick(View v, int position, TerminalListRsBean.DataBean model);
    }

    /**
     * Receives taps on the rate-change button, with the button passed as the view.
     */
    public interface OnRateClickListener {
        void onRateClick(View v, int position, TerminalListRsBean.DataBean model);
    }
}
