/*
 * Shows the merchant's "mine" tab and gates most of its menu entries behind server checks before
 * opening another screen. A gated click stores an action code in pendingAction and sends a status
 * request. The view callbacks that receive the replies either show a blocking dialog or toast, or
 * call performPendingAction, which applies a one-time re-examination notice and then routes to the
 * page for that code. onResume and onHiddenChanged send the same requests with code -1, which
 * refreshes agreement data, service phone numbers and the settlement period without opening any
 * page. The activation and call dialogs are kept in fields so they can be replaced or dismissed
 * later.
 */
package com.albeza.albeza_v2.ui.fragment.mp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperTextView;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.mvp.ui.BaseFragment;
import com.albeza.common.lib.utils.SharedPrefs;
import com.albeza.common.lib.utils.TextStyleBuilder;
import com.albeza.common.lib.utils.BankCardUtil;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.albeza_v2.api.ApiUtils;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.bean.AgreementGetStatusUrlInfo;
import com.albeza.albeza_v2.bean.ContentBeanInfo;
import com.albeza.albeza_v2.bean.GetMerSettleTypeRsBean;
import com.albeza.albeza_v2.bean.HappySendAct_Info;
import com.albeza.albeza_v2.bean.MerchantGetMerStatusInfo;
import com.albeza.albeza_v2.device.query.MerSettleTypePresenter;
import com.albeza.albeza_v2.device.query.MerSettleTypeView;
import com.albeza.albeza_v2.presenter.agreementstatus.AgreementStatusPresenter;
import com.albeza.albeza_v2.presenter.agreementstatus.AgreementStatusView;
import com.albeza.albeza_v2.presenter.activation.ActivationPresenter;
import com.albeza.albeza_v2.presenter.activation.ActivationView;
import com.albeza.albeza_v2.presenter.collection.CollectionServePresenter;
import com.albeza.albeza_v2.presenter.collection.CollectionServeView;
import com.albeza.albeza_v2.presenter.agreementimage.AgreementImagePresenter;
import com.albeza.albeza_v2.presenter.agreementimage.AgreementImageView;
import com.albeza.albeza_v2.ui.view.ActionPhotoDialog;
import com.albeza.albeza_v2.ui.view.CommonCustomDialog;
import com.albeza.albeza_v2.util.CommonUtils;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_jhmf.R;
import com.orhanobut.logger.Logger;
import com.hjq.shape.layout.ShapeLinearLayout;

import java.util.HashMap;
import java.util.Map;

@RequiresPresenter(value = {MerSettleTypePresenter.class, AgreementImagePresenter.class, AgreementStatusPresenter.class, ActivationPresenter.class, CollectionServePresenter.class})
// Route /home/MpMineFragment: arouter-compiler 1.5.2 accepts only android.support.v4 fragments, so MainAutoActivity creates this tab by class.
public class MpMineFragment extends BaseFragment implements AgreementStatusView, ActivationView, CollectionServeView, MerSettleTypeView, AgreementImageView {

    // Action codes stored in pendingAction and matched in navigateByAction; the refresh paths pass
    // -1, which matches no case, so a reply to a refresh never opens a page.
    private static final int ACTION_MESSAGE_CENTER = 16;
    private static final int ACTION_FIRST = 1;
    private static final int ACTION_TRADES = 2;
    private static final int ACTION_SETTLE_CARD = 3;
    private static final int ACTION_SERVICES = 4;
    private static final int ACTION_ADDRESS = 5;
    private static final int ACTION_AGREEMENT = 7;
    private static final int ACTION_SETTLE_PERIOD = 9;

    Unbinder unbinderFirst;
    Unbinder unbinderSecond;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_mer_name)
    TextView tvMerName;
    @BindView(R.id.tv_mer_phone)
    TextView tvMerPhone;
    @BindView(R.id.tv_message_right)
    TextView tvMessageRight;
    @BindView(R.id.ssl_trades)
    ShapeLinearLayout sslTrades;
    @BindView(R.id.ssl_mySettleCard)
    ShapeLinearLayout sslMySettleCard;
    @BindView(R.id.stv_message_center)
    SuperTextView stvMessageCenter;
    @BindView(R.id.stv_services)
    SuperTextView stvServices;
    @BindView(R.id.stv_address)
    SuperTextView stvAddress;
    @BindView(R.id.stv_MyAgreement)
    SuperTextView stvMyAgreement;
    @BindView(R.id.stv_settle_period)
    SuperTextView stvSettlePeriod;
    @BindView(R.id.stv_mine_banks)
    SuperTextView stvMineBanks;
    @BindView(R.id.stv_to_feedback)
    SuperTextView stvToFeedback;
    @BindView(R.id.stv_call)
    SuperTextView stvCall;


    @BindView(R.id.stv_about)
    SuperTextView stvAbout;
    @BindView(R.id.stv_setting)
    SuperTextView stvSetting;
    @BindView(R.id.llRoot)
    LinearLayout llRoot;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private ActionPhotoDialog actionPhotoDialog;
    @InjectPresenter
    private MerSettleTypePresenter merchantPresenter;

    @InjectPresenter
    private AgreementStatusPresenter settleTypePresenter;
    @InjectPresenter
    private AgreementImagePresenter agreementPresenter;
    @InjectPresenter
    ActivationPresenter merStatusPresenter;
    @InjectPresenter
    CollectionServePresenter terminalPresenter;
    // Action code of the latest gated request, read again when a reply arrives; the
    // merchant-status dialog callback resends it unchanged, so the original click can still finish
    // after the dialog.
    private int pendingAction = 0;
    // Filled by showAgreementStatusUrl; openProductAgreement treats only "1" as signed, while
    // updateActivationButton treats only "0" as unsigned.
    private String isSignAgreement = "0";
    private String agreementUrl = "";
    private String agreementDate = "";
    // Shared by requestAgreementStatus and requestSettleType, which each clear it first so only
    // their own merchantNo entry is sent.
    private Map<String, Object> requestParams = new HashMap<>();
    private String merStatus = "";
    // Set true by onResume and reset by every click; requestMerchantStatus reads it to decide
    // whether to call hideLoading.
    private boolean isFromResume = false;
    // Mirrors the last onHiddenChanged value so onResume skips its requests while the tab is
    // hidden.
    private boolean isHidden = false;
    // Last activation-campaign reply; updateActivationButton reads its agreement switch and tip,
    // and showHappySendAct stores it before the dialog can open.
    private HappySendAct_Info happySendInfo;
    private CommomDialog activationDialog;
    private CommomDialog callPhoneDialog;
    // Raw settlement type from showMerSettleType; it stays empty until that reply arrives, and
    // ACTION_SETTLE_PERIOD refuses to navigate while it is empty.
    private String settleMethod = "";
    private String settleMethodName = "";
    // Default hotline numbers; a successful agreement-status reply replaces both, possibly with
    // null or empty values that hide the call row.
    private String ysServicePhone = "1000-0000";
    private String agentServicePhone = "400-100-0000";

    @Override
    protected void initView() {
        // Uses the red-dot flag already stored on the device, before any request returns.
        updateMessageRedDot();
        tvTitle.getPaint().setFakeBoldText(true);
        // About row: app name from resources on the left, version name on the right.
        stvAbout.setLeftString("关于" + getResources().getString(R.string.lib_app_name));
        stvAbout.setRightString("版本" + ApiUtils.getVersionName());
    }

    //检查更新消息中心红点是否显示
    private void updateMessageRedDot() {
        // The stored flag belongs to the phone saved under "mobilePhone"; it is applied only when
        // that matches the logged-in user's phone, otherwise the dot keeps its current visibility.
        String mobilephone = NposUserData.getInstance().getMobilephone();
        String mobilePhone = SharedPrefs.getString("mobilePhone", "");
        if (mobilephone.equals(mobilePhone)) {
            boolean redP = SharedPrefs.getBoolean("redP", false);
            if (redP) {
                tvMessageRight.setVisibility(View.VISIBLE);
            } else {
                tvMessageRight.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stored so onResume can skip its work while hidden; showing the tab again sends the same
        // refresh instead, with code -1.
        isHidden = hidden;
        if (!hidden) {
            if (!hasMerchantNo()) {
                return;
            }
            requestAgreementStatus();
            requestSettleType(-1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A hidden tab does no refresh here; onHiddenChanged covers the moment it is shown.
        if (isHidden) {
            return;
        }
        isFromResume = true;
        if (!hasMerchantNo()) {
            return;
        }
        // Refresh with code -1, then fetch the settlement type that fills the settle period row
        // and that ACTION_SETTLE_PERIOD needs.
        requestAgreementStatus();
        requestSettleType(-1);
        requestEntityInfo();
        //检查更新消息中心红点是否显示
        updateMessageRedDot();
    }

    //查询商户结算类型
    private void requestEntityInfo() {
        Map<String, Object> map = new HashMap<>();

       // Sends the entity id under the "merchantNo" key, while the other requests send
       // getMerchantNo.
       map.put("merchantNo", NposUserData.getUserDataInSP().getEntity_id());
        merchantPresenter.queryMerSettleType(map);
    }

    //请求协议签署状态
    private void requestAgreementStatus() {
        // Cleared first so no key from an earlier request is sent along.
        requestParams.clear();
        requestParams.put("merchantNo", NposUserData.getUserDataInSP().getMerchantNo());
        agreementPresenter.queryAgreementImage(requestParams);
    }

    //记录待执行的操作并请求活动状态
    private void requestSettleType(int action) {
        // Set before sending so the reply handlers know which page was asked for; a second click
        // before the reply replaces the code.
        pendingAction = action;
        requestParams.clear();
        requestParams.put("merchantNo", NposUserData.getUserDataInSP().getMerchantNo());
        settleTypePresenter.queryAgreementStatus(requestParams);
    }

    //请求终端列表
    private void requestTerminalList() {
        Map<String, Object> map = new HashMap<>();
        map.put("merchantNo", NposUserData.getUserDataInSP().getMerchantNo());
        // Sends an empty terminal number and asks for page 1.
        map.put("terminalNo", "");
        map.put("pageNum", "1");
        terminalPresenter.requestServeContent(map);
    }

    //请求商户状态
    private void requestMerchantStatus() {
        if (!isFromResume) {
           hideLoading();
        }
        merStatusPresenter.getActivationStatus(NposUserData.getUserDataInSP().getEntity_id(), "1", "1");

    }

    @Override
    public void onStart() {
        super.onStart();
        // The name is replaced only when the cached one is non-empty, so the layout's own text
        // stays otherwise; the phone is always shown masked.
        if (!TextUtils.isEmpty(NposUserData.getUserDataInSP().getMerchantName())) {
            tvMerName.setText(NposUserData.getUserDataInSP().getMerchantName());
        }
        tvMerPhone.setText(BankCardUtil.maskMobile(NposUserData.getUserDataInSP().getMobilephone()));
    }

    @OnClick({R.id.rl_message_center_container,R.id.stv_call, R.id.ssl_mySettleCard, R.id.ssl_trades, R.id.stv_services, R.id.stv_address, R.id.stv_to_feedback,
            R.id.stv_message_center, R.id.stv_about, R.id.stv_setting, R.id.stv_MyAgreement, R.id.stv_audioplay_setting, R.id.stv_mine_banks, R.id.stv_settle_period, 2131296970})
    public void onClick(View view) {
        // Any click clears the resume flag, so later requests count as user-driven.
        isFromResume = false;
        switch (view.getId()) {
            case R.id.ssl_trades:     //我的交易
                // Gated entries first need a merchant number; without one a confirm dialog shows
                // and no request is sent.
                if (!hasMerchantNo()) {
                    return;
                }
                requestSettleType(ACTION_TRADES);
                break;
            // Both this row and stv_mine_banks lead to ACTION_SETTLE_CARD.
            case R.id.ssl_mySettleCard://我的结算卡
                if (!hasMerchantNo()) {
                    return;
                }
                requestSettleType(ACTION_SETTLE_CARD);
                break;
            // Agreement, feedback, about, settings and voice settings open directly, with no
            // merchant-number or status check.
            case R.id.stv_MyAgreement:
                //我的协议
                mBundle = new Bundle();
                goActivity("/me/AgreementAct", mBundle);
                break;
            case R.id.stv_services://收款终端
                if (!hasMerchantNo()) {
                    return;
                }
                requestSettleType(ACTION_SERVICES);
                break;
            case R.id.stv_mine_banks://我的结算卡
                if (!hasMerchantNo()) {
                    return;
                }
                requestSettleType(ACTION_SETTLE_CARD);
                break;
            case R.id.stv_address://地址管理
                if (!hasMerchantNo()) {
                    return;
                }
                requestSettleType(ACTION_ADDRESS);
                break;
            case R.id.stv_settle_period://结算周期
                if (!hasMerchantNo()) {
                    return;
                }
                requestSettleType(ACTION_SETTLE_PERIOD);
                break;
            case R.id.stv_to_feedback://意见反馈
                goActivity("/mp/FeedbackActivity");
                break;
            case R.id.rl_message_center_container:
            case R.id.stv_message_center://消息中心
                if (!hasMerchantNo()) {
                    return;
                }
                requestSettleType(ACTION_MESSAGE_CENTER);
                break;
            case R.id.stv_about://关于
                goActivity("/apppages/AboutVerActivity");
                break;
            case R.id.stv_setting://设置
                // onStop here also dismisses and clears the activation dialog before leaving.
                onStop();
                goActivity("/me/Setting");
                break;
            case R.id.stv_audioplay_setting:
                //语音播报设置
                goActivity("/mp/VoicePlaySettingActivity");
                break;
            case R.id.stv_call:
                // As with settings, onStop drops any activation dialog before the call dialog
                // opens.
                onStop();
                showCallPhoneDialog();
                break;
        }
    }

    private void performPendingAction() {
        // The re-examination notice can take the first attempt: when it shows, navigation stops
        // and the user must click again.
        if (!checkReexamineTip()) {
            return;
        }
        navigateByAction(pendingAction);
    }

    private void navigateByAction(int action) {
        Logger.d("ShopeNextStepByOpenFlag====onClick:" + action);
        switch (action) {
            case ACTION_MESSAGE_CENTER:
                // 消息中心
                goActivity("/mp/MessageCenterDataAct");
                break;
            case ACTION_TRADES:
                //我的交易
                goActivity("/resterpwd/RecordActivity");
                break;
            case ACTION_SETTLE_CARD:
                //我的结算卡
                goActivity("/resterpwd/MyServerSettleActivity");
                break;
            case ACTION_SERVICES:
                goActivity("/npos/collectionServer/CollectionServeActivity");
                break;
            case ACTION_ADDRESS:
                goActivity("/resterpwd/MyBusinessNewAddressAct");
                break;
            case ACTION_AGREEMENT:
                //我的协议
                mBundle = new Bundle();
                goActivity("/me/AgreementAct", mBundle);
                break;
            case ACTION_SETTLE_PERIOD:
                //结算周期
                if (TextUtils.isEmpty(settleMethod)) {
                    showError("结算周期数据异常");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("settleMethod", settleMethod); //结算周期类型 0:T0 1:T1
                bundle.putString("settleMethodMsg", settleMethodName); //结算周期文本
                goActivity("/mp/SettlePeriodActivity", bundle);
                break;
        }
    }

    @Override
    public void showAgreementStatusUrl(AgreementGetStatusUrlInfo info) {
        // On failure every earlier value, including the default phone numbers, stays as it was.
        if (!info.getHeader().getSucceed()) {
            return;
        }
        agentServicePhone = info.getBody().getAgentServicePhone();
        ysServicePhone = info.getBody().getYsServicePhone();
        isSignAgreement = info.getBody().getIsSignAgreement();
        agreementUrl = info.getBody().getUrl();
        agreementDate = info.getBody().getDate();
        // The call row shows if either number is non-empty; for example an empty ysServicePhone
        // with a set agentServicePhone still shows it, and the dialog then lists only the second
        // number.
        if ((agentServicePhone != null && !TextUtils.isEmpty(agentServicePhone)) ||
                (ysServicePhone != null && !TextUtils.isEmpty(ysServicePhone))) {
            stvCall.setVisibility(View.VISIBLE);
        } else {
            stvCall.setVisibility(View.GONE);
        }
    }

    private void showCallConfirm(String phone) {

        final String content = "是否拨打客服热线:" + phone;

        CommonCustomDialog dialog = CommonCustomDialog.with(mContext)
                .setTitles(mContext.getResources().getString(R.string.dialog_title))
                .setMessage(content)
                .setNegativeButton("取消", v -> {

                })
                .setPositiveButton("确定", v -> {
                    dialPhone(phone);
                });
        dialog.setCancelable(false);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }


    @Override
    public void showMerStatus(MerchantGetMerStatusInfo info) {
        if (!info.getHeader().getSucceed()) {
            return;
        }
        // An empty status sends the terminal-list request instead of deciding here.
        String status = info.getBody().getStatus();
        if (TextUtils.isEmpty(status)) {
            requestTerminalList();
            return;
        } else {
            merStatus = info.getBody().getStatus();
            String modifyMerchantTypeStatus = info.getBody().getModifyMerchantTypeStatus();
            // Caches the status in the stored user data before it is checked.
            NposUserData.getUserDataInSP().setMerStatus(status);
            // Status "4" passes straight to navigation; any other status shows a dialog, and the
            // action waits for that dialog's callback.
            boolean isAllow = handleMerStatus(status, modifyMerchantTypeStatus);
            if (isAllow) {
                performPendingAction();
            }
        }
    }


    @Override
    public void showHappySendAct(HappySendAct_Info info) {
        if (!info.getHeader().getSucceed()) {
            return;
        }
        if (info == null) {
            return;
        }
        happySendInfo = info;
        // Navigation goes ahead only when the campaign status is not "1".
        boolean isAllow = processHappySendPopup(info);
        if (isAllow) {
            performPendingAction();
        }
    }

    @Override
    public void showContent(ContentBeanInfo bean) {
        if (bean.getHeader().getSucceed()) {
            // Only the first record is checked, and only a re-examination status of "3" goes
            // further; an empty list or any other status ends without a message.
            if (bean.getBody().getContent().size() > 0) {
                String reexamineStatus = bean.getBody().getContent().get(0).getReexamine_status();
                if (!TextUtils.equals("3", reexamineStatus)) {
                    return;
                }
                merStatus = bean.getBody().getContent().get(0).getStatus();
                NposUserData.getUserDataInSP().setMerStatus(merStatus);
                boolean isAllow = handleMerStatus(merStatus, "");
                if (isAllow) {
                    performPendingAction();
                }
            }
        } else {
            ToastUtils.show(bean.getHeader().getErrMsg());
        }
    }

    // ACTION_DIAL opens the dialer with the number filled in and does not place the call itself;
    // an empty number is ignored.
    private void dialPhone(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber))
            return;
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        mContext.startActivity(dial);
    }

    private boolean hasMerchantNo() {
        // Gates every status-checked entry; false means a confirm dialog is already showing.
        if (TextUtils.isEmpty(NposUserData.getUserDataInSP().getMerchantNo())) {
            CommonUtils.showConfirmDialog(getActivity());
            return false;
        }
        return true;
    }

    private boolean handleMerStatus(String status, String modifyMerchantTypeStatus) {
        boolean isAllow = true;
        // For any status other than "4", the dialog callback resends the check with the same
        // pendingAction, so the flow starts again after the user responds.
        if (!"4".equals(status)) {
            CommonUtils.showMerchantStatusDialog(mContext, status, modifyMerchantTypeStatus, new CommonUtils.ResultCallback() {
                @Override
                public void onResult(String status) {
                    Logger.d("====状态：status" + status);
                    requestSettleType(pendingAction);
                }

            });
            isAllow = false;
        }
        return isAllow;
    }

    // Shown at most once while the stored flag is set: the first time isReexamineTip is "1" the
    // flag is written, the message shown and false returned; later calls, and any other tip value,
    // return true.
    private boolean checkReexamineTip() {
        String isReexamineTip = NposUserData.getUserDataInSP().getIsReexamineTip();
        String reexamineTipMsg = NposUserData.getUserDataInSP().getReexamineTipMsg();
        if ("1".equals(isReexamineTip)) {
            if (!SharedPrefs.getBoolean("show_reexamine_tip")) {
                SharedPrefs.putBoolean("show_reexamine_tip", true);
                CommonUtils.showMessageDialog(mContext, reexamineTipMsg);
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    // Returns true only when status is not "1". With status "1", a popup flag of "1" opens the
    // activation dialog if text exists; otherwise a tip toast shows unless the call came from a -1
    // refresh.
    private boolean processHappySendPopup(HappySendAct_Info info) {
        String status = info.getBody().getStatus();
        String isNewPopUp = info.getBody().getIsNewPopUp();
        if (status.equals("1")) {
            if (isNewPopUp.equals("1")) {
                String happyReturnsText = info.getBody().getHappyReturnsText();
                if (!TextUtils.isEmpty(happyReturnsText)) {
                    // split takes a regex, but "%s" has no special characters, so it splits on the
                    // literal text; a trailing empty part is kept. Example: "达标%s返现" gives "达标"
                    // and "返现", and the formatted target amount goes between them.
                    String[] split = happyReturnsText.split("%s", -1);
                    String firstText = split[0];
                    String total = MoneyUtils.formatAmount(info.getBody().getTargetAmout());
                    // Text with no %s gives one part, so the second part becomes empty; for
                    // example "返现" gives first "返现" and second "".
                    String secondText = split.length > 1 ? split[1] : "";
                    showActivationDialog(firstText, total, secondText);
                }
            } else {

                if (pendingAction != -1) {
                    ToastUtils.show(info.getBody().getTextTip());
                }
            }
            return false;
        }
        return true;
    }

    private void showActivationDialog(String firstText, String amount, String secondText) {
        // Any earlier dialog is dismissed and dropped so only one is on screen.
        if (activationDialog != null) {
            if (activationDialog.isShowing()) {
                activationDialog.dismiss();
            }
            activationDialog = null;
        }
        activationDialog = CommomDialog.with(mContext);
        activationDialog.setCancelable(false);
        activationDialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = activationDialog.getWindow();
        DisplayMetrics d = new DisplayMetrics();
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕宽、高用
        int width = d.widthPixels;
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 60% of screen width; for example a 1080 px wide screen gives 648 px.
        lp.width = (int) (width * 0.6F); //设置宽度
        dialogWindow.setAttributes(lp);
        activationDialog.setView(R.layout.activity_firstactivation).setViewListener(view -> {
            bindActivationView(firstText, amount, secondText, view);
        }).show();
    }

    private void bindActivationView(String firstText, String amount, String secondText, View view) {
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView tvActMsg = (TextView) view.findViewById(R.id.tv_act_msg);
        TextView tvProductServiceAgreement = (TextView) view.findViewById(R.id.tv_productServiceAgreement);
        // Full-width spaces indent the first line, and the amount is coloured between the two text
        // parts.
        tvActMsg.setText(TextStyleBuilder.from(mContext, "　　" + firstText).
                append(amount).setForegroundColor(getResources().getColor(R.color.unify_bg)).append(secondText).build());
        tvProductServiceAgreement.setText(TextStyleBuilder.from(mContext, "请阅读并签署")
                .append("《产品付费服务协议》").setForegroundColor(getResources().getColor(R.color.color_0774E4)).build());
        // Tapping the agreement link opens the agreement page without closing the dialog.
        tvProductServiceAgreement.setOnClickListener(this::openProductAgreement);
        Button btnConfirmGoAct = (Button) view.findViewById(R.id.btn_confirm_goAct);
        TextView tvProductServiceAgreementHint = (TextView) view.findViewById(R.id.tv_productServiceAgreement_hint);
        btnConfirmGoAct.setOnClickListener(v -> {
            updateActivationButton(tvProductServiceAgreementHint, v);
        });
        ivClose.setOnClickListener(this::dismissActivationDialog);
    }

    private void openProductAgreement(View v) {
        mBundle = new Bundle();
        mBundle.putString("title", mContext.getString(R.string.signnature_pay_agreement));
        mBundle.putString("contentType", "1");
        mBundle.putString("canps_query", mContext.getString(R.string.productURL));
        mBundle.putString("intent_flag", "agreement");
        // A signed agreement opens the signed view with the stored image url and date; any other
        // value opens the unsigned agreement page.
        if (TextUtils.equals(isSignAgreement, "1")) {
            mBundle.putString("key_image", agreementUrl);
            mBundle.putString("text", agreementDate);
            goActivity("/config/path/WebSignViewActivity", mBundle);
        } else {
            goActivity("/config/path/WebAgreementActivity", mBundle);
        }
    }

    private void updateActivationButton(TextView tvProductServiceAgreementHint, View v) {
        String isAgreementSwitch = happySendInfo.getBody().getIsAgreementSwitch();
        String textTip = happySendInfo.getBody().getTextTip();
        // Only when the switch is "1" and the agreement is unsigned ("0") does the hint appear
        // while the dialog stays open; in every other case the tip is toasted and the dialog
        // closes.
        if (isAgreementSwitch.equals("1")) {
            if (TextUtils.equals(isSignAgreement, "0")) {
                tvProductServiceAgreementHint.setVisibility(View.VISIBLE);
            } else {
                tvProductServiceAgreementHint.setVisibility(View.INVISIBLE);
                ToastUtils.show(textTip);
                activationDialog.dismiss();
            }
        } else {
            tvProductServiceAgreementHint.setVisibility(View.INVISIBLE);
            ToastUtils.show(textTip);
            activationDialog.dismiss();
        }
    }

    private void dismissActivationDialog(View view) {
        activationDialog.dismiss();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismisses and clears the field so a later showActivationDialog starts fresh and no
        // dialog outlives the stop.
        if (activationDialog != null && activationDialog.isShowing()) {
            if (activationDialog.isShowing()) {
                activationDialog.dismiss();
            }
            activationDialog = null;
        }
    }

    @Override
    public void showMerSettleType(GetMerSettleTypeRsBean bean) {
        if (bean == null) {
            return;
        }
        // A missing header, failed reply or missing body leaves the previous settlement values and
        // row text in place.
        if (bean.getHeader() != null && bean.getHeader().getSucceed()) {
            if (bean.getBody() != null) {
                settleMethod = bean.getBody().getSettleMethod(); //结算周期类型 0:T0 1:T1
                settleMethodName = "";
                // Only "1" maps to T1; "0", null or any other value shows T0.
                if ("1".equals(settleMethod)) {
                    settleMethodName = "T1";
                } else {
                    settleMethodName = "T0";
                }

                stvSettlePeriod.setRightString(settleMethodName);

            }
        }
    }

    /**
     * 拨打电话对话框
     */
    private void showCallPhoneDialog() {
        callPhoneDialog = CommomDialog.with(mContext).setView(R.layout.dialog_common_to_callphone).setViewListener(new CommomDialog.ContentViewListener() {
            @Override
            public void onView(View view) {
                final TextView tvCallPhone1 = (TextView) view.findViewById(R.id.tv_callphone1);
                final TextView tvCallPhone2 = (TextView) view.findViewById(R.id.tv_callphone2);

                final TextView tvOk = (TextView) view.findViewById(R.id.ctb_one_ok);

                // Each number row shows only when its number is non-empty; the text is set either
                // way.
                if (ysServicePhone != null && !TextUtils.isEmpty(ysServicePhone)) {
                    tvCallPhone1.setVisibility(View.VISIBLE);
                } else {
                    tvCallPhone1.setVisibility(View.GONE);
                }

                if (agentServicePhone != null && !TextUtils.isEmpty(agentServicePhone)) {
                    tvCallPhone2.setVisibility(View.VISIBLE);
                } else {
                    tvCallPhone2.setVisibility(View.GONE);
                }

                tvCallPhone1.setText(ysServicePhone);
                tvCallPhone2.setText(agentServicePhone);

                tvCallPhone1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dials the text shown in the row, trimmed, so it always matches what the
                        // user saw.
                        String phoneNumber = tvCallPhone1.getText().toString().trim();
                        dialPhone(phoneNumber);
                    }
                });

                tvCallPhone2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String phoneNumber = tvCallPhone2.getText().toString().trim();
                        dialPhone(phoneNumber);
                    }
                });

                tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callPhoneDialog != null && callPhoneDialog.isShowing()) {
                            callPhoneDialog.dismiss();
                        }
                    }
                });
            }
        });

        // Outside taps are enabled only after show, so this dialog, unlike the activation one, can
        // be dismissed by touching outside it.
        callPhoneDialog.show();
        callPhoneDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Binds the @BindView fields and the @OnClick handler to the inflated view; the binding is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings, so the bound fields must not be used after the view is
        // destroyed.
        unbinder.unbind();
    }

    @Override
    public int getLayoutId() {
        // Layout inflated by the base class in onCreateView before binding.
        return R.layout.fragment_mp_mine;
    }
}
