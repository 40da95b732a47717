/*
 * Runs the merchant's account tab: it shows the stored name and masked phone, loads the service
 * phone and agreement details, and puts a chain of server checks in front of the guarded rows. A
 * tap stores its action in pendingAction and asks for the merchant status. That status must come
 * out as "4", either from showMerStatus or from the terminal-list fallback in showContent, before
 * the activity query runs. showHappySendAct hands over to runPendingAction only when no activity
 * popup or toast takes its place. Resumes and un-hiding run the same chain with -1, which
 * refreshes the stored state and never reaches a route.
 */
package com.albeza.albeza_v2.ui.fragment.npos;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperTextView;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpFragment;
import com.albeza.common.lib.utils.BankCardUtil;
import com.albeza.common.lib.utils.SharedPrefs;
import com.albeza.common.lib.utils.TextStyleBuilder;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.bean.AgreementGetStatusUrlInfo;
import com.albeza.albeza_v2.bean.ContentBeanInfo;
import com.albeza.albeza_v2.bean.HappySendAct_Info;
import com.albeza.albeza_v2.bean.MerchantGetMerStatusInfo;
import com.albeza.albeza_v2.presenter.activation.ActivationPresenter;
import com.albeza.albeza_v2.presenter.activation.ActivationView;
import com.albeza.albeza_v2.presenter.agreementimage.AgreementImageView;
import com.albeza.albeza_v2.presenter.agreementimage.AgreementImagePresenter;
import com.albeza.albeza_v2.presenter.agreementstatus.AgreementStatusPresenter;
import com.albeza.albeza_v2.presenter.agreementstatus.AgreementStatusView;
import com.albeza.albeza_v2.presenter.collection.CollectionServePresenter;
import com.albeza.albeza_v2.presenter.collection.CollectionServeView;
import com.albeza.albeza_v2.ui.view.ActionPhotoDialog;
import com.albeza.albeza_v2.ui.view.CommonCustomDialog;
import com.albeza.albeza_v2.util.CommonUtils;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.utils.LogUtils;
import com.hjq.shape.layout.ShapeLinearLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Screen for the merchant's own account. Each visit refreshes the agreement details and the
 * merchant status. Taps on guarded rows re-check the status first, and navigate only after the
 * status, the activity popup and the re-examination tip all let them through.
 */
// Route /home/MineFragment: arouter-compiler 1.5.2 accepts only android.support.v4 fragments, and nothing in the app opens this tab.
@RequiresPresenter({AgreementImagePresenter.class, AgreementStatusPresenter.class, ActivationPresenter.class, CollectionServePresenter.class})
public class MineFragment extends BaseMvpFragment implements AgreementStatusView, ActivationView, CollectionServeView, AgreementImageView {

    // Codes kept in pendingAction. navigateByAction maps RECORD, SETTLE_CARD, SERVICE, ADDRESS and
    // AGREEMENT to routes; any other value, including -1, falls through its switch and opens
    // nothing.
    private static final int ACTION_RECORD = 2;
    private static final int ACTION_SETTLE_CARD = 3;
    private static final int ACTION_SERVICE = 4;
    private static final int ACTION_ADDRESS = 5;
    private static final int ACTION_6 = 6;
    private static final int ACTION_AGREEMENT = 7;
    private static final int ACTION_8 = 8;
    private static final int ACTION_NONE = 1;

    @BindView(R.id.llRoot)
    LinearLayout llRoot;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_mer_name)
    TextView tvMerName;
    @BindView(R.id.tv_mer_phone)
    TextView tvMerPhone;
    @BindView(R.id.ssl_trades)
    ShapeLinearLayout sslTrades;
    @BindView(R.id.ssl_mySettleCard)
    ShapeLinearLayout sslMySettleCard;
    @BindView(R.id.stv_services)
    SuperTextView stvServices;
    @BindView(R.id.stv_address)
    SuperTextView stvAddress;
    @BindView(R.id.stv_setting)
    SuperTextView stvSetting;
    @BindView(R.id.stv_MyAgreement)
    SuperTextView stvMyAgreement;
    @BindView(R.id.stv_call)
    SuperTextView stvCall;

    @InjectPresenter
    ActivationPresenter activationPresenter;

    @InjectPresenter
    CollectionServePresenter terminalListPresenter;

    @InjectPresenter
    private AgreementImagePresenter merchantInfoPresenter;

    @InjectPresenter
    private AgreementStatusPresenter agreementStatusPresenter;

    // The activation popup. showFirstActivationDialog dismisses and replaces it, and onStop
    // dismisses and clears it, so at most one instance is held at a time.
    private CommomDialog commonDialog;
    // These four values are filled by showAgreementStatusUrl. Until that response arrives the flag
    // stays "0", so the popup treats the agreement as unsigned and opens the plain agreement page.
    private String signAgreementFlag = "0";
    private String agreementUrl = "";
    private String agreementDate = "";
    private String servicePhone = "";
    // Shared by requestAgreementStatus and requestWithAction, which clear it before filling it.
    // requestTerminalList builds its own map instead.
    private Map<String, Object> requestParams = new HashMap<>();

    // Latest successful activity response. The popup's confirm button reads it when tapped, not
    // when the popup is built.
    private HappySendAct_Info happySendInfo;
    // -1 only refreshes the status without navigating
    private int pendingAction = 0;
    // Last status seen from either status source, also written into the shared user data.
    private String merStatus = "";
    // True after a resume and false after a tap. requestMerStatusDetail hides the loading
    // indicator only in the tap case.
    private boolean fromClick = false;
    private ActionPhotoDialog actionPhotoDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {


    }

    // Show and hide transactions trigger this callback rather than onResume, so becoming visible
    // again starts the same refresh that onResume does.
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden) {
            if (!checkMerchantNo()) {
                return;
            }
            requestAgreementStatus();
            requestWithAction(-1);
        }
    }

    // Tracks the last onHiddenChanged value so that onResume skips its requests while this tab is
    // hidden behind another fragment.
    private boolean hidden = false;

    // Refreshes on every resume of a visible tab. With action -1, a status other than "4" still
    // brings up the status dialog, but no navigation follows.
    @Override
    public void onResume() {
        super.onResume();
        if (hidden) {
            return;
        }
        fromClick = true;
        if (!checkMerchantNo()) {
            return;
        }
        requestAgreementStatus();

        requestWithAction(-1);
    }

    // Fetches the service phone, signing flag, agreement image URL and date. Results land in
    // showAgreementStatusUrl.
    private void requestAgreementStatus() {
        // The map is shared with requestWithAction, so it is cleared first to drop any keys left
        // from an earlier request.
        requestParams.clear();
        requestParams.put("merchantNo", NposUserData.getUserDataInSP().getMerchantNo());
        merchantInfoPresenter.queryAgreementImage(requestParams);
    }

    // The action is stored first because the response arrives later, and showMerStatus, the status
    // dialog callback and showHappySendAct all read pendingAction.
    private void requestWithAction(int action) {
        pendingAction = action;
        requestParams.clear();
        requestParams.put("merchantNo", NposUserData.getUserDataInSP().getMerchantNo());
        agreementStatusPresenter.queryAgreementStatus(requestParams);
    }

    // Fallback used when the merchant-status response carries no status. Only the first page, with
    // no terminal filter, is requested, and showContent reads just its first item.
    private void requestTerminalList() {
        // Only the merchant number matters here, and the empty terminal number leaves the list
        // unfiltered.
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("merchantNo", NposUserData.getUserDataInSP().getMerchantNo());
        requestParams.put("terminalNo", "");
        requestParams.put("pageNum", "1");
        terminalListPresenter.requestServeContent(requestParams);
    }

    // Reached only once the merchant status is "4". The activity response continues the chain in
    // showHappySendAct.
    private void requestMerStatusDetail() {
        // Hides the loading indicator only on the tap path, where fromClick is false. After a
        // resume, loading is left to whatever else controls it.
        if (!fromClick) hideLoading();
        activationPresenter.getActivationStatus(NposUserData.getUserDataInSP().getEntity_id(), "1", "1");
    }


    @Override
    public void onStart() {
        super.onStart();
        // The name is kept from the layout when none is stored. The phone is always replaced by
        // its masked form.
        if (!TextUtils.isEmpty(NposUserData.getUserDataInSP().getMerchantName())) {
            tvMerName.setText(NposUserData.getUserDataInSP().getMerchantName());
        }

        tvMerPhone.setText(BankCardUtil.maskMobile(NposUserData.getUserDataInSP().getMobilephone()));


    }

    @OnClick({R.id.iv_header, R.id.ssl_trades, R.id.ssl_mySettleCard, R.id.stv_services, R.id.stv_address, R.id.stv_setting,
            R.id.stv_MyAgreement, R.id.stv_call})
    public void onClick(View view) {
        // Marks the chain as tap-driven so requestMerStatusDetail hides the loading indicator.
        fromClick = false;
        // The header image is bound to this handler but has no case, so it falls to default and
        // does nothing.
        switch (view.getId()) {
            case R.id.ssl_trades:
                if (!checkMerchantNo()) {
                    return;
                }
                requestWithAction(ACTION_RECORD);
                break;
            // Only the merchant number is checked here. Unlike the trades, services and address
            // rows, this row opens the settle-card screen without the status chain.
            case R.id.ssl_mySettleCard:
                if (!checkMerchantNo()) {
                    return;
                }
                navigateTo("/resterpwd/MyServerSettleActivity");
                break;
            case R.id.stv_services:
                if (!checkMerchantNo()) {
                    return;
                }
                requestWithAction(ACTION_SERVICE);
                break;
            case R.id.stv_address:
                if (!checkMerchantNo()) {
                    return;
                }
                requestWithAction(ACTION_ADDRESS);
                break;
            case R.id.stv_setting:
                // Calling onStop here dismisses and clears any open activation popup before the
                // settings screen opens.
                onStop();
                navigateTo("/me/Setting");
                break;
            // Opens the agreement screen at once, with an empty bundle and no merchant-number or
            // status check.
            case R.id.stv_MyAgreement:
                bundle = new Bundle();
                navigateWithBundle("/me/AgreementAct", bundle);
                break;
            case R.id.stv_call:
                // Dismisses the activation popup first, so the call dialog is the only dialog
                // showing.
                onStop();
                showCallDialog(servicePhone);
                break;
            default:
                break;
        }

    }

    // Last step of the chain. It is reached only after showHappySendAct found no active activity popup.
    private void runPendingAction() {
        // The re-examination tip blocks one navigation only. Once its flag is saved, later taps
        // pass straight through.
        if (!shouldShowReexamineTip()) {
            return;
        }
        navigateByAction(pendingAction);
    }

    private void navigateByAction(int action) {
        LogUtils.d("ShopeNextStepByOpenFlag====onClick:" + action);

        // Each case opens a fixed route; the pending action carries no data beyond its code.
        switch (action) {
            case ACTION_RECORD:
                navigateTo("/resterpwd/RecordActivity");
                break;
            case ACTION_SETTLE_CARD:
                navigateTo("/resterpwd/MyServerSettleActivity");
                break;
            case ACTION_SERVICE:
                navigateTo("/npos/collectionServer/CollectionServeActivity");
                break;
            case ACTION_ADDRESS:
                navigateTo("/resterpwd/MyBusinessNewAddressAct");
                break;
            case ACTION_AGREEMENT:
                bundle = new Bundle();
                navigateWithBundle("/me/AgreementAct", bundle);
                break;
        }
    }


    @Override
    public void showAgreementStatusUrl(AgreementGetStatusUrlInfo info) {
        // On a failed header, the previous phone and agreement values remain in use.
        if (!info.getHeader().getSucceed()) {
            return;
        }
        servicePhone = info.getBody().getAgentServicePhone();
        signAgreementFlag = info.getBody().getIsSignAgreement();
        agreementUrl = info.getBody().getUrl();
        agreementDate = info.getBody().getDate();
        // The call row appears only when the response names a service phone; otherwise the row is
        // removed from the layout.
        if (TextUtils.isEmpty(servicePhone)) {
            stvCall.setVisibility(View.GONE);
        } else {
            stvCall.setVisibility(View.VISIBLE);
        }
    }

    private void showCallDialog(final String phone) {
        String msg = "是否拨打客服热线:" + phone;
        // Cancel only closes the dialog. Confirm passes the phone to dialPhone, which ignores an
        // empty number.
        CommonCustomDialog dialog = CommonCustomDialog.with(mContext)
                .setTitles(mContext.getResources().getString(R.string.dialog_title))
                .setMessage(msg)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialPhone(phone);
                    }
                });
        // Not cancelable, so a back press or an outside touch cannot close it; the user must pick
        // one of the buttons.
        dialog.setCancelable(false);
        if (null != dialog && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void showHappySendAct(HappySendAct_Info info) {
        if (!info.getHeader().getSucceed()) {
            return;
        }
        if (null == info) {
            return;
        }
        happySendInfo = info;
        // Despite its name, the helper returns true only when the activity status is not "1". In
        // that case no popup or toast has been shown, so the pending action can go ahead.
        if (shouldShowHappyPopup(info)) {
            runPendingAction();
        }
    }

    @Override
    public void showMerStatus(MerchantGetMerStatusInfo info) {

        if (!info.getHeader().getSucceed()) {
            return;
        }
        // An empty status sends the check to the terminal list, where showContent may still supply
        // a status.
        if (TextUtils.isEmpty(info.getBody().getStatus())) {
            requestTerminalList();
        } else {
            merStatus = info.getBody().getStatus();
            // Saved into the shared user data so that later reads of the merchant status see this
            // value.
            NposUserData.getUserDataInSP().setMerStatus(merStatus);
            if (checkMerStatus(merStatus)) {
                requestMerStatusDetail();
            }
        }
    }

    @Override
    public void showContent(ContentBeanInfo info) {
        if (!info.getHeader().getSucceed()) {
            ToastUtils.show(info.getHeader().getErrMsg());
        } else {
            // Acts only when the list has an item and the first item's reexamine_status is "3".
            // Otherwise the chain ends here without a message.
            if (info.getBody().getContent().size() > 0 && TextUtils.equals("3",
                    info.getBody().getContent().get(0).getReexamine_status())) {
                merStatus = info.getBody().getContent().get(0).getStatus();
                NposUserData.getUserDataInSP().setMerStatus(merStatus);
                if (checkMerStatus(merStatus)) {
                    requestMerStatusDetail();
                }
            }
        }
    }

    private void dialPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in and places no call, so it needs
        // no call permission.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                android.net.Uri.parse("tel:" + phone));
        mContext.startActivity(intent);
    }

    private boolean checkMerchantNo() {
        // With no merchant number, a confirm dialog appears and every caller returns before
        // building a request.
        if (TextUtils.isEmpty(NposUserData.getUserDataInSP().getMerchantNo())) {
            CommonUtils.showConfirmDialog(getActivity());
            return false;
        }
        return true;
    }

    private boolean checkMerStatus(String status) {
        // Only "4" lets the chain continue. Any other status, including null, shows the status
        // dialog and returns false.
        if (!"4".equals(status)) {
            CommonUtils.showMerchantStatusDialog(mContext, status, "", new CommonUtils.ResultCallback() {
                @Override
                public void onResult(String status) {
                    LogUtils.d("====状态：status" + status);
                    // Closing the status dialog asks for the status again with the same pending
                    // action. The chain restarts, and navigation follows if the status has since
                    // become "4".
                    requestWithAction(pendingAction);
                }
            });
            return false;
        }

        return true;
    }

    private boolean shouldShowReexamineTip() {
        String isReexamineTip = NposUserData.getUserDataInSP().getIsReexamineTip();
        String reexamineTipMsg = NposUserData.getUserDataInSP().getReexamineTipMsg();
        // Shows the tip only while the user's flag is "1" and the device-wide preference is unset.
        // For example, the first tap shows the tip and stores true; the second tap navigates.
        if ("1".equals(isReexamineTip)) {
            if (!SharedPrefs.getBoolean("show_reexamine_tip")) {
                SharedPrefs.putBoolean("show_reexamine_tip", true);
                CommonUtils.showMessageDialog(mContext, reexamineTipMsg);
                return false;
            }
        }
        return true;
    }

    private boolean shouldShowHappyPopup(HappySendAct_Info info) {
        String status = info.getBody().getStatus();
        String isNewPopUp = info.getBody().getIsNewPopUp();
        // Status "1" always stops the chain. With isNewPopUp "1" it shows the popup, unless the
        // text is empty, in which case nothing is shown. Otherwise it shows the tip toast.
        if (status.equals("1")) {
            if (isNewPopUp.equals("1")) {
                String happyReturnsText = info.getBody().getHappyReturnsText();
                if (TextUtils.isEmpty(happyReturnsText)) return false;
                // The text marks the target amount with "%s". For example, "Reach %s to win"
                // splits into "Reach " and " to win", and the formatted amount goes between them.
                // When nothing follows the "%s", or there is no "%s", split leaves no second part
                // and the text after the amount is empty.
                String[] happyReturnsTexts = happyReturnsText.split("%s", -1);
                showFirstActivationDialog(
                        happyReturnsTexts[0],
                        MoneyUtils.formatAmount(info.getBody().getTargetAmout()),
                        happyReturnsTexts.length > 1 ? happyReturnsTexts[1] : "");
            } else {
                // The toast appears only for taps. With the -1 refresh action, a resume does not
                // show it.
                if (pendingAction != -1) {
                    ToastUtils.show(info.getBody().getTextTip());
                }
            }
            return false;
        }
        return true;
    }

    private void showFirstActivationDialog(String orignalContent, String amount, String bonus) {
        // Dismisses and drops any earlier popup first, so a repeated response never stacks two
        // dialogs.
        if (null != commonDialog) {
            if (commonDialog.isShowing()) {
                commonDialog.dismiss();
            }
            commonDialog = null;
        }
        commonDialog = CommomDialog.with(mContext);
        commonDialog.setCancelable(false);
        commonDialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = commonDialog.getWindow();
        //获取屏幕宽、高用
        DisplayMetrics metrics = new DisplayMetrics();
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        //获取对话框当前的参值
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        //宽度设置为屏幕的0.6
        params.width = (int) (width * 0.6F);
        dialogWindow.setAttributes(params);

        commonDialog.setView(R.layout.activity_firstactivation)
                .setViewListener(view -> {
                    ImageView close = (ImageView) view.findViewById(R.id.iv_close);
                    TextView tv_act_msg = view.findViewById(R.id.tv_act_msg);
                    TextView tv_productServiceAgreement = view.findViewById(R.id.tv_productServiceAgreement);
                    // The message is indented with two full-width spaces, and only the amount
                    // between the two text parts gets the highlight color.
                    tv_act_msg.setText(TextStyleBuilder.from(mContext, "　　" + orignalContent)
                            .append((CharSequence) amount).setForegroundColor(getResources().getColor(R.color.unify_bg)).append((CharSequence) bonus).build());
                    tv_productServiceAgreement.setText(TextStyleBuilder.from(mContext, "请阅读并签署").append((CharSequence) "《产品付费服务协议》").setForegroundColor(getResources().getColor(R.color.color_0774E4)).build());
                    tv_productServiceAgreement.setOnClickListener(v -> {
                        bundle = new Bundle();
                        bundle.putString("title", mContext.getString(R.string.signnature_pay_agreement));
                        bundle.putString("contentType", "1");
                        bundle.putString("canps_query", mContext.getString(R.string.productURL));
                        bundle.putString("intent_flag", "agreement");
                        // Flag "1" opens the signed-agreement view with the stored image URL and
                        // date. Any other value opens the agreement page for signing.
                        if (TextUtils.equals(signAgreementFlag,"1")){
                            bundle.putString("key_image", agreementUrl);
                            bundle.putString("text", agreementDate);
                            navigateWithBundle("/config/path/WebSignViewActivity", bundle);
                        }else {
                            navigateWithBundle("/config/path/WebAgreementActivity", bundle);
                        }

                    });
                    Button btn_confirm_goAct = view.findViewById(R.id.btn_confirm_goAct);
                    TextView tv_productServiceAgreement_hint = view.findViewById(R.id.tv_productServiceAgreement_hint);
                    btn_confirm_goAct.setOnClickListener(v -> {
                        String isAgreementSwitch = happySendInfo.getBody().getIsAgreementSwitch();
                        String textTip = happySendInfo.getBody().getTextTip();
                        // With the switch at "1" and the agreement unsigned, the tap only reveals
                        // the hint and the popup stays open. Every other case hides the hint,
                        // shows the tip toast and closes the popup.
                        if (isAgreementSwitch.equals("1")) {
                            if (TextUtils.equals(signAgreementFlag, "0")) {
                                tv_productServiceAgreement_hint.setVisibility(View.VISIBLE);
                            } else {
                                tv_productServiceAgreement_hint.setVisibility(View.INVISIBLE);
                                ToastUtils.show(textTip);
                                commonDialog.dismiss();
                            }
                        } else {
                            tv_productServiceAgreement_hint.setVisibility(View.INVISIBLE);
                            ToastUtils.show(textTip);
                            commonDialog.dismiss();
                        }
                    });
                    close.setOnClickListener(v -> commonDialog.dismiss());
                }).show();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the popup on every stop, including the manual onStop calls in onClick, so a later
        // response builds a new one.
        if (null != commonDialog && commonDialog.isShowing()) {
            if (commonDialog.isShowing()) {
                commonDialog.dismiss();
            }
            commonDialog = null;
        }
    }
}
