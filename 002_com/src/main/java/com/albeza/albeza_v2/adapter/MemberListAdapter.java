/*
 * Binds each team member record to a list row: name, invite code, avatar, member count, this
 * month's and total amounts, a team-leader ring, a VIP level tag, a rate tag that borrows the
 * level's colours, a direct-member badge and a call button. The level filter set through
 * setLevelFilter hides the direct-member badge on every row when it is "1", and it redraws the
 * whole list. Tapping the call button does not dial. It hands the row position and the number to
 * the registered OnCallListener. A confirm dialog and a dial helper that checks the CALL_PHONE
 * permission are also kept here.
 */
package com.albeza.albeza_v2.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.albeza_v2.bean.MemberListRsBean;
import com.albeza.albeza_v2.ui.view.ColorTextView;
import com.albeza.albeza_v2.util.ColorUtils;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

public class MemberListAdapter extends BaseItemAdapter<MemberListRsBean.DataBean> {

    private Context context;

    //声明一个提供调用的监听接口
    public OnCallListener callListener;
    private static final String[] PERMISSIONS = {Manifest.permission.CALL_PHONE};
    private String searchKey = "";
    /**
     * Level filter set by the host; "1" hides the direct-member badge on every row. It starts
     * empty, so until it is set each badge follows the item's directly flag.
     */
    private String levelFilter = "";

    public MemberListAdapter(Context context) {
        super(context, null, R.layout.item_data_teamlist_layout);
        this.context = context;
    }

    public void setCallListener(OnCallListener callListener) {
        this.callListener = callListener;
    }

    /**
     * Visibility is set on both branches of each flag check because rows are recycled, and a view
     * hidden for one member must be shown again for the next.
     */
    @Override
    public void onBind(ItemViewHolder helper, final int position, int viewType, final MemberListRsBean.DataBean item) {
        helper.setText(R.id.tv_invite_name, item.getUserName());
        TextView idTxt = (TextView) helper.getView(R.id.tv_invite_id);
        idTxt.setText(item.getInviteCode());
        Glide.with(context).load(item.getHeadImg())//处理头像
                .placeholder(R.mipmap.icon_personal2)
                .error(R.mipmap.icon_personal2).into((ImageView) helper.getView(R.id.imageView));
        helper.setText(R.id.tv_invite_name, item.getUserName());
        helper.setText(R.id.tv_invite_id, item.getInviteCode());
        helper.setText(R.id.tv_tdjyl_value, item.getMemberNum() + "人");
        helper.setText(R.id.tv_thismonth_jyl_value, MoneyUtils.formatAmount(item.getCurrentMonthAmount()) + "元");
        helper.setText(R.id.tv_all_jyl_value, MoneyUtils.formatAmount(item.getTotalAmount()) + "元");
        ImageView circleIv = (ImageView) helper.getView(R.id.iv_manager_teamleader_circle);
        // Only the exact string "1" marks a team leader; null or any other value hides the ring.
        if ("1".equals(item.getTeamLeaderFlag())) {
            //是否为团队长标志
            circleIv.setVisibility(View.VISIBLE);
        } else {
            circleIv.setVisibility(View.GONE);
        }
        ColorTextView subBankName = (ColorTextView) helper.getView(R.id.ctv_leval);
        ColorTextView bankName = (ColorTextView) helper.getView(R.id.ctv_scale);
        // Both stay 0 unless the VIP tag is coloured. The rate tag below reuses them and treats 0
        // as no colour to copy.
        int level = 0;
        int level_text_color = 0;
        if(item.getVipLevelText()==null || TextUtils.isEmpty(item.getVipLevelText())){
            //不展示
            subBankName.setVisibility(View.GONE);
        }else{
            subBankName.setVisibility(View.VISIBLE);
            // An exception while reading or colouring the VIP tag is dropped, so level and
            // level_text_color keep only what was assigned before it.
            try {
                if (item.getVipLevelText() != null) {
                    subBankName.setCtvTitleText(item.getVipLevelText() == null ? " " : item.getVipLevelText());
                    String vipLevelValue = item.getVipLevelValue();
                    // Background and text colours are both looked up from the VIP level value, not
                    // from the displayed level text.
                    level = ColorUtils.getLevelBackgroundColor(vipLevelValue);
                    subBankName.setCtvBackgroundColor(level);
                    level_text_color = ColorUtils.getLevelTextColor(vipLevelValue);
                    subBankName.setCtvTitleTextColor(level_text_color);
                }
            } catch (Exception e) {
            }
        }
        /**费率标签处理*/
        if(item.getRateShowName()==null || TextUtils.isEmpty(item.getRateShowName())){
            //不展示
            bankName.setVisibility(View.GONE);
        }else{
            bankName.setVisibility(View.VISIBLE);
            bankName.setCtvTitleText(item.getRateShowName());
            // The rate tag copies the VIP tag's colours only when they were set; with no VIP tag
            // shown, it keeps the colours its view already had.
            if(level!=0){
                bankName.setCtvBackgroundColor(level);
            }
            if(level_text_color!=0){
                bankName.setCtvTitleTextColor(level_text_color);
            }
        }
        ColorTextView teamNum = (ColorTextView) helper.getView(R.id.ctv_member_flag);
        //第一层级的，给于展示
        if("1".equals(levelFilter)) {
            //不展示
            teamNum.setVisibility(View.GONE);
        }else{
            if(("1".equals(item.getDirectly()))){
                //第一层级
                teamNum.setVisibility(View.VISIBLE);
            }else{
                //不展示
                teamNum.setVisibility(View.GONE);
            }
        }
        //修改联系的拨打电话按钮
        ImageView callImg = (ImageView) helper.getView(R.id.id_to_call);
        // The call button follows the directly flag alone, not the level filter, so direct members
        // keep it under any filter.
        if("1".equals(item.getDirectly())){
            callImg.setVisibility(View.VISIBLE);
        }else{
            callImg.setVisibility(View.GONE);
        }
        // The number is captured when the row is bound, so a tap reports the number of the member
        // this view showed at that bind.
        final String mobileNo = item.getMobileNo();
        helper.getView(R.id.id_to_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap does nothing; this path never dials.
                if (callListener != null) {
                    callListener.onCall(position, mobileNo);
                }
            }
        });
    }

    /**
     * Shows the number as the message of a dialog with no title. Only the positive button goes on
     * to callPhone; the negative callback does nothing.
     */
    private void showCallConfirmDialog(final String phone) {
        CommomDialog.with(context).setTitleVisible(false)
                .setMessage(phone)
                .setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
                    @Override
                    public void onPositiveClick(View v) {
                        callPhone(phone);
                    }

                    @Override
                    public void onNegativeClick(View v) {

                    }
                }).show();
    }

    /**
     * Returns at once on null or empty input.
     */
    private void callPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // phoneStr drops spaces, and phone is replaced only when phoneStr also has a dash, with
        // dashes removed and trimmed. For example "138-0000 1111" becomes "13800001111", while
        // "138 0000 1111" is dialled as given.
        String phoneStr = phone.replaceAll(" ", "");
        if (phoneStr.contains("-")) {
            phone = phoneStr.replaceAll("-", "").trim();
        }
        // Dials directly with ACTION_CALL only when CALL_PHONE is already granted; otherwise
        // nothing happens and no permission request is made here.
        int hasPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE);
        if (hasPermission == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            context.startActivity(intent);
        }
    }

    /**
     * Implemented by the host to handle a call tap, receiving the row position and the member's
     * mobile number unchanged.
     */
    public interface OnCallListener {
        void onCall(int position, String phoneTelText);
    }

    public void setSearchKey(String key) {
        this.searchKey = key;
    }

    /**
     * Redraws every row because the filter changes badge visibility across the whole list.
     */
    public void setLevelFilter(String level) {
        this.levelFilter = level;
        notifyDataSetChanged();
    }
}
