/*
 * Runs the merchant home screen: it shows the merchant name, a formatted amount, a transaction
 * count, today's date and an optional banner strip. When the fragment resumes or becomes visible
 * with a merchant number stored, it fires several presenter queries, and the replies come back
 * through the view callbacks this class implements. A tap only records a type and re-queries the
 * agreement status. Navigation happens later, when showHappySendAct lets it through and the
 * re-examine tip check in performPendingAction passes. Merchant status replies either open a
 * status dialog or start the activation query, and the dialog's callback repeats the agreement
 * status query with the same type.
 */
package com.albeza.albeza_v2.ui.fragment.npos;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpFragment;
import com.albeza.common.lib.utils.DateUtils;
import com.albeza.common.lib.utils.SharedPrefs;
import com.albeza.common.lib.utils.TextStyleBuilder;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.albeza_v2.adapter.DisplayIndexAdapter;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.bean.AgreementGetStatusUrlInfo;
import com.albeza.albeza_v2.bean.ContentBeanInfo;
import com.albeza.albeza_v2.bean.HappySendAct_Info;
import com.albeza.albeza_v2.bean.MerYxMerNameAndOffInfo;
import com.albeza.albeza_v2.bean.MerchantGetMerStatusInfo;
import com.albeza.albeza_v2.bean.StoreQueryIndexInfo;
import com.albeza.albeza_v2.presenter.home.AccountPresenter;
import com.albeza.albeza_v2.presenter.home.ActivityPresenter;
import com.albeza.albeza_v2.presenter.home.MerStatusView;
import com.albeza.albeza_v2.presenter.home.StoreIndexView;
import com.albeza.albeza_v2.presenter.agreementstatus.AgreementStatusPresenter;
import com.albeza.albeza_v2.presenter.agreementstatus.AgreementStatusView;
import com.albeza.albeza_v2.presenter.activation.ActivationPresenter;
import com.albeza.albeza_v2.presenter.activation.ActivationView;
import com.albeza.albeza_v2.presenter.agreementimage.AgreementImagePresenter;
import com.albeza.albeza_v2.presenter.agreementimage.AgreementImageView;
import com.albeza.albeza_v2.presenter.collection.CollectionServePresenter;
import com.albeza.albeza_v2.presenter.collection.CollectionServeView;
import com.albeza.albeza_v2.ui.view.CustomDisplayIndexView;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.albeza_v2.util.CommonUtils;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.shop_library.utils.LogUtils;
import com.google.gson.Gson;
import com.hjq.shape.layout.ShapeLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: nPOS首页
 */
// Route /home/IndexFragment: arouter-compiler 1.5.2 accepts only android.support.v4 fragments, and nothing in the app opens this tab.
@RequiresPresenter(value = {AccountPresenter.class, ActivityPresenter.class, AgreementStatusPresenter.class,
        AgreementImagePresenter.class, ActivationPresenter.class, CollectionServePresenter.class})
public class IndexFragment extends BaseMvpFragment implements
        StoreIndexView, MerStatusView, AgreementStatusView,
        ActivationView, CollectionServeView, AgreementImageView {

    @BindView(R.id.tv_MerName)
    TextView tv_MerName;
    // Filled only from a non-empty ushareName in showMerNameAndOff; an empty value leaves whatever
    // text the view already had.
    @BindView(R.id.tv_left_youxiang)
    TextView tv_left_youxiang;
    // Shows the formatted amount and is also a click target that maps to TYPE_RECORD in onClick.
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_trans_num)
    TextView tv_trans_num;
    // Visible only while the last showMerNameAndOff reply had showMerList true; tapping it maps to
    // TYPE_ENJOYMENT.
    @BindView(R.id.ssl_merPer)
    ShapeLinearLayout ssl_merPer;
    // Hidden in initView and shown again only when showStoreQueryIndex receives a non-empty banner
    // list.
    @BindView(R.id.item_sale_pager_container)
    RelativeLayout item_sale_pager_container;
    @BindView(R.id.ll_banner_container)
    LinearLayout llBannerContainer;
    // Created in code by initBannerView rather than from the layout, then added to
    // llBannerContainer; it receives copied banner entries.
    private CustomDisplayIndexView displayIndexView;
    private DisplayIndexAdapter displayAdapter;

    private static final int TYPE_RECORD = 1;  // 消费记录
    private static final int TYPE_ENJOYMENT = 2;  // 畅享通
    private static final int TYPE_CARD_AUTH = 3;//卡授权
    // The starting value 0 matches no case in navigateByType, so a pending action before any tap
    // opens nothing; shouldProceedHappySend compares against -1 to suppress its toast on plain
    // refreshes.
    private int currentType = 0; // -1:仅刷新、1:消费记录、2:畅享通、3:卡授权

    /**
     * 请求参数
     */
    private Map<String, Object> requestParams = new HashMap<>();

    // Each @InjectPresenter field holds one of the presenter classes named in @RequiresPresenter;
    // requests go out through these fields and results return through the view methods below.
    @InjectPresenter
    private AccountPresenter accountPresenter;
    @InjectPresenter
    private ActivityPresenter bannerPresenter;
    @InjectPresenter
    private AgreementStatusPresenter agreementStatusPresenter;
    @InjectPresenter
    private AgreementImagePresenter merNamePresenter;


    // Set by showMerNameAndOff; until that reply arrives, the defaults false, "" and "0" apply,
    // and ushareName and isClick are passed to EnjoymentActivity.
    private boolean showMerList = false;
    private String ushareName = "";
    private String isClick = "0";
    //终端
    @InjectPresenter
    CollectionServePresenter terminalPresenter;
    //商户准入状态
    @InjectPresenter
    ActivationPresenter merStatusPresenter;
    // There is at most one dialog at a time: showHappyDialog replaces any earlier one, and onStop
    // dismisses and drops it.
    private CommomDialog happyDialog;
    // The latest successful activity reply, which updateAgreementView reads when the dialog's
    // confirm button is tapped.
    private HappySendAct_Info happySendInfo;

    // Decides which agreement page openProductAgreement opens and whether updateAgreementView
    // keeps the dialog open.
    private String signAgreementStatus = "0";  // 协议签署状态(0未签署，1已签署）

    // Passed to WebSignViewActivity, and only when signAgreementStatus is "1".
    private String agreementUrl = "";
    private String agreementDate = "";
    // The latest merchant status, also written into the stored user data by showMerStatus and
    // showContent.
    private String merStatus = "";

    /**
     * 标记本次加载是否由onResume触发，非onResume触发时查询准入状态前隐藏加载框
     */
    private boolean isFromResume = false;
    /**
     * 记录当前是否隐藏，隐藏时onResume不做刷新
     */
    private boolean isHidden = false;

    @Override
    protected void initView() {
        tv_create_time.setText(DateUtils.getFormattedDate(0, 0, "yy/MM/dd"));
        // Clearing the flag lets shouldShowReexamineTip show its message once more after this view
        // is set up.
        SharedPrefs.put("show_reexamine_tip", false);
        // The banner area stays hidden until a reply with banners arrives.
        item_sale_pager_container.setVisibility(View.GONE);
        initBannerView();
    }

    // Runs the same refresh as onResume but leaves isFromResume and the merchant name untouched;
    // the recorded hidden state makes onResume skip its own refresh while the tab is hidden.
    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        this.isHidden = isHidden;
        if (!isHidden) {
            // Without a merchant number, a confirm dialog is shown and no query is sent.
            if (!checkMerchantNo()) {
                return;
            }
            loadAccountInfo();
            loadSourceInfo();
            setCurrentType(-1);//-1 只是刷新UI 消费逻辑为空

            loadMerchantInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden tab is refreshed by onHiddenChanged when it is shown again, so resuming while
        // hidden does nothing.
        if (isHidden) {
            return;
        }
        // Keeps the loading indicator in place in queryMerStatus; onClick sets this back to false.
        isFromResume = true;
        tv_MerName.setText(NposUserData.getUserDataInSP().getMerchantName());
        if (!checkMerchantNo()) {
            return;
        }
        loadAccountInfo();
        setCurrentType(-1);
        loadSourceInfo();

        loadMerchantInfo();
    }

    /**
     * 加载账户信息
     */
    private void loadAccountInfo() {
        // All loaders share one map, so it is cleared first to keep keys from the previous request
        // out of this one; userId and merchantNo both carry the merchant number.
        requestParams.clear();
        requestParams.put("userId", NposUserData.getUserDataInSP().getMerchantNo());
        requestParams.put("merchantNo", NposUserData.getUserDataInSP().getMerchantNo());
        requestParams.put("accountType", "M");
        requestParams.put("selectType", "2");
        requestParams.put("accountNo", "");
        requestParams.put("accountOwner", "000001");// 商户账号拥有者
        requestParams.put("cardNo", "");
        requestParams.put("subjectNo", "224101001");// 科目编号
        requestParams.put("currencyNo", "1");// 币种编号
        accountPresenter.queryAccount(requestParams);
    }

    private void loadSourceInfo() {
        // Cleared so that only merchantNo and source are sent.
        requestParams.clear();
        requestParams.put("merchantNo", NposUserData.getUserDataInSP().getMerchantNo());
        requestParams.put("source", "1");
        bannerPresenter.queryActivity(requestParams);
    }

    /**
     * 加载商户名称信息
     */
    private void loadMerchantInfo() {
        // Cleared so that only merchantNo is sent.
        requestParams.clear();
        requestParams.put("merchantNo", NposUserData.getUserDataInSP().getMerchantNo());
        merNamePresenter.queryAgreementImage(requestParams);
    }

    /**
     * 记录点击类型并查询协议状态
     */
    private void setCurrentType(int type) {
        // The type is stored before the query so later replies, such as showHappySendAct, can act on
        // it.
        this.currentType = type;
        // The query sends only merchantNo; the type itself stays in the field and is never part of
        // the request.
        requestParams.clear();
        requestParams.put("merchantNo", NposUserData.getUserDataInSP().getMerchantNo());
        agreementStatusPresenter.queryAgreementStatus(requestParams);
    }

    /**
     * 加载终端信息
     */
    private void loadTerminalList() {
        // Uses its own local map, so the shared requestParams field is not touched; this is called
        // only when showMerStatus gets an empty status.
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("merchantNo", NposUserData.getUserDataInSP().getMerchantNo());
        requestParams.put("terminalNo", "");
        requestParams.put("pageNum", "1");
        terminalPresenter.requestServeContent(requestParams);
    }
    /**
     * 查询商户准入状态
     */
    private void queryMerStatus() {
        // The indicator is hidden here only after a tap, because a tap sets isFromResume to false.
        if (!isFromResume) {
            hideLoading();
        }
        merStatusPresenter.getActivationStatus(NposUserData.getUserDataInSP().getEntity_id(), "1", "1");

    }
    @OnClick({R.id.ssl_merPer, R.id.sll_cardAuto, R.id.tv_amount})
    public void onClick(View view) {
        // A tap marks later status queries as not coming from onResume, which lets queryMerStatus
        // hide the loading indicator.
        isFromResume = false;
                if (!checkMerchantNo()) {
            return;
        }
        // Each id only stores its type and re-queries the agreement status; the screen opens later
        // through performPendingAction.
        switch (view.getId()) {

            case R.id.tv_amount:
                setCurrentType(TYPE_RECORD);
                break;
            case R.id.ssl_merPer:
                setCurrentType(TYPE_ENJOYMENT);
                break;

            case R.id.sll_cardAuto:
                setCurrentType(TYPE_CARD_AUTH);
                break;
        }
    }

    // Navigation waits on the re-examine tip. The first time the tip flag is "1", the message is
    // shown instead and nothing opens until another reply triggers this again.
    private void performPendingAction() {
        if (shouldShowReexamineTip()) {
            navigateByType(currentType);
        }
    }

    // Types other than 1, 2 and 3, such as -1 after a refresh or the starting 0, open nothing.
    private void navigateByType(int type) {
        LogUtils.d("ShopeNextStepByOpenFlag====onClick:" + type);
        switch (type) {
            case TYPE_RECORD:
                goActivity("/resterpwd/RecordActivity");
                break;
            case TYPE_ENJOYMENT:
                // A new Bundle is built for each navigation, so extras from an earlier screen
                // don't carry over.
                bundle = new Bundle();
                bundle.putString("ushareName", ushareName);
                bundle.putString("isClick", isClick);
                goActivity("/npos/addMerchantInfo/EnjoymentActivity", bundle);
                break;
            case TYPE_CARD_AUTH:
                goActivity("/me/CardManagerAuthAct");
                break;
        }
    }

    private void initBannerView() {
        // The adapter is attached before the view is added to the container, so the banner view
        // has an adapter as soon as it is placed on screen.
        displayAdapter = new DisplayIndexAdapter(getContext());
        displayIndexView = new CustomDisplayIndexView(getContext());
        displayIndexView.setAdapter(displayAdapter);
        llBannerContainer.addView(displayIndexView);
    }

    @Override
    public void showStoreQueryIndex(StoreQueryIndexInfo result) {
        // On a failed header, the server message is shown as a toast and the previous amount,
        // count and banners stay on screen.
        if (!result.getHeader().getSucceed()) {
            ToastUtils.show(result.getHeader().getErrMsg());
            return;
        }
        tv_amount.setText(MoneyUtils.formatMoney(result.getBody().getMoney()));
        // The date is rewritten on every reply, so a screen left open past midnight shows the new
        // day after its next refresh.
        tv_create_time.setText(DateUtils.getFormattedDate(0, 0, "yy/MM/dd"));
        tv_trans_num.setText(result.getBody().getTrans_num());
        if (result.getBody().getBannerList().size() > 0) {
            item_sale_pager_container.setVisibility(View.VISIBLE);
            List<StoreQueryIndexInfo.Body.BannerList> bannerList = result.getBody().getBannerList();
            LogUtils.d("============showBannerInfoList:" + new Gson().toJson(bannerList));
            List<StoreQueryIndexInfo.Body.BannerList> showBannerInfoList = new ArrayList<StoreQueryIndexInfo.Body.BannerList>();
            // Null entries are skipped, so the list handed to the view can be shorter than the one
            // received.
            for (StoreQueryIndexInfo.Body.BannerList bannerList2 : bannerList) {
                if(bannerList2 == null){
                    continue;
                }
                StoreQueryIndexInfo.Body.BannerList bannerList3 = new StoreQueryIndexInfo.Body.BannerList();
                // Concatenating with "" turns each value into a String; a null field becomes the
                // text "null".
                bannerList3.setBanner_attachment("" + bannerList2.getBanner_attachment());
                bannerList3.setBanner_link("" + bannerList2.getBanner_link());
                showBannerInfoList.add(bannerList3);
            }
            displayIndexView.setDatas(showBannerInfoList);
        } else {
            // An empty banner list hides the whole container.
            item_sale_pager_container.setVisibility(View.GONE);
        }
    }

    /**
     * 展示商户名称信息
     */
    @Override
    public void showMerNameAndOff(MerYxMerNameAndOffInfo result) {
        // A failed header is ignored without a message, and the previous values stay in place.
        if (!result.getHeader().getSucceed()) {
            return;
        }
        showMerList = result.getBody().isShowMerList();
        ushareName = result.getBody().getUshareName();
        if (!TextUtils.isEmpty(ushareName)) {
            tv_left_youxiang.setText(ushareName);
        }
        isClick = result.getBody().getIsClick();
        // Only this reply controls whether the tap target for TYPE_ENJOYMENT can be seen.
        if (showMerList) {
            ssl_merPer.setVisibility(View.VISIBLE);
        } else {
            ssl_merPer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMerStatus(MerchantGetMerStatusInfo result) {
        // A failed header is ignored without a message.
        if (!result.getHeader().getSucceed()) {
            return;
        }
        // An empty status loads the terminal list instead and is not stored.
        if (TextUtils.isEmpty(result.getBody().getStatus())){
            loadTerminalList();
            return;
        }
        merStatus = result.getBody().getStatus();
        NposUserData.getUserDataInSP().setMerStatus(merStatus);
        // Any status other than "4" opens a status dialog and stops here. "4" moves on to the
        // activation query.
        if (!checkMerStatus(merStatus)) {
            return;
        }else {
            queryMerStatus();
        }
    }


    @Override
    public void showAgreementStatusUrl(AgreementGetStatusUrlInfo result) {
        // A failed header leaves the earlier status, url and date in place.
        if (!result.getHeader().getSucceed()) {
            return;
        }
        // 签约状态 （0：未签，1：已签）
        signAgreementStatus = result.getBody().getIsSignAgreement();
        // The url and date are kept for the signed-agreement view in openProductAgreement.
        agreementUrl = result.getBody().getUrl();
        agreementDate = result.getBody().getDate();
    }

    @Override
    public void showHappySendAct(HappySendAct_Info info) {
        if (!info.getHeader().getSucceed()) {
            return;
        }
        if (info == null) {
            return;
        }
        // Stored before the check so updateAgreementView can read it from the dialog's confirm
        // button.
        happySendInfo = info;
        // The pending navigation goes ahead only when the activity status is not "1".
        if (shouldProceedHappySend(info)) {
            performPendingAction();
        }
    }

    @Override
    public void showContent(ContentBeanInfo result) {
        if (!result.getHeader().getSucceed()) {
            ToastUtils.show(result.getHeader().getErrMsg());
            return;
        }
        // Acts only when the first content item has reexamine_status "3". For example, if its
        // status is "4", the status is stored, the check passes and queryMerStatus runs; any other
        // reply changes nothing.
        if (result.getBody().getContent().size() > 0 && "3".equals(result.getBody().getContent().get(0).getReexamine_status())) {
            merStatus = result.getBody().getContent().get(0).getStatus();
            NposUserData.getUserDataInSP().setMerStatus(merStatus);
            if (!checkMerStatus(merStatus)) {
                return;
            }else {
                queryMerStatus();
            }
        }
    }

    // Shared guard for the refresh paths and for taps: it returns false and shows a confirm dialog
    // when the stored merchant number is empty.
    private boolean checkMerchantNo() {
        if (TextUtils.isEmpty(NposUserData.getUserDataInSP().getMerchantNo())) {
            CommonUtils.showConfirmDialog(getActivity());
            return false;
        }
        return true;
    }

    // Only "4" passes. Any other value, including null, shows a status dialog, and its callback
    // re-runs setCurrentType with the stored type, which repeats the agreement status query.
    private boolean checkMerStatus(String status) {
        if (!"4".equals(status)) {
            CommonUtils.showMerchantStatusDialog(mContext, status, "", new CommonUtils.ResultCallback() {
                @Override
                public void onResult(String result) {
                    LogUtils.d("====状态：status" + result);
                    setCurrentType(currentType);
                }
            });
            return false;
        }
        return true;
    }

    // With the tip flag "1", the first call shows the message, marks it shown and returns false.
    // Later calls return true until initView resets the flag. Any other flag value always returns
    // true.
    private boolean shouldShowReexamineTip() {
        String isReexamineTip = NposUserData.getUserDataInSP().getIsReexamineTip();
        String reexamineTipMsg = NposUserData.getUserDataInSP().getReexamineTipMsg();
        if ("1".equals(isReexamineTip)) {
            if (!SharedPrefs.get("show_reexamine_tip")) {
                SharedPrefs.put("show_reexamine_tip", true);
                CommonUtils.showMessageDialog(mContext, reexamineTipMsg);
                return false;
            }
            return true;
        }
        return true;
    }


    /**
     * 处理快乐送活动一系列弹窗提示逻辑
     */
    private boolean shouldProceedHappySend(HappySendAct_Info info) {
        // Status "1" always returns false, which blocks navigation. With isNewPopUp "1", the
        // dialog is shown if there is text; otherwise a toast appears unless this is a refresh.
        // Any other status returns true.
        String status = info.getBody().getStatus();
        String isNewPopUp = info.getBody().getIsNewPopUp();
        if (status.equals("1")) {
            if (isNewPopUp.equals("1")) {
                String happyReturnsText = info.getBody().getHappyReturnsText();
                if (!TextUtils.isEmpty(happyReturnsText)) {
                    // A limit of -1 keeps trailing empty parts. "Spend %s now" gives "Spend " and
                    // " now", and "Spend %s" gives "Spend " and "". Text without %s puts all of it
                    // in firstText and leaves secondText empty.
                    String[] split = happyReturnsText.split("%s", -1);
                    String amount = info.getBody().getTargetAmout();
                    String firstText = split[0];
                    String secondText = split.length > 1 ? split[1] : "";
                    showHappyDialog(firstText,MoneyUtils.formatAmount(amount),secondText);
                }
            } else {
                if (currentType != -1) {   // 非仅刷新时提示活动文本内容
                    ToastUtils.show(info.getBody().getTextTip());
                }
            }
            return false;
        }
        return true;
    }

    /**
     * 快乐送窗
     */
    private void showHappyDialog(String firstText, String amount, String secondText) {
        // Any earlier dialog is dismissed and dropped so that two never stack.
        if (happyDialog != null) {
            if (happyDialog.isShowing()) {
                happyDialog.dismiss();
            }
            happyDialog = null;
        }
        happyDialog = CommomDialog.with(mContext);
        // Back and outside touches can't close it; only the close icon or the confirm path does.
        happyDialog.setCancelable(false);
        happyDialog.setCanceledOnTouchOutside(false);
        Window window = happyDialog.getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;//获取屏幕分辨率宽度
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is set to 60% of the screen width in pixels, so a 1080 px screen gives 648 px.
        layoutParams.width = (int)(screenWidth * (0.60f));//设置宽度
        window.setAttributes(layoutParams);
        happyDialog.setView(R.layout.activity_firstactivation).
                setViewListener(view -> bindHappyDialog(firstText,amount,secondText,view)).
                show();
    }

    /**
     * 活动宣传
     **/
    private void bindHappyDialog(String firstText, String amount, String secondText, View view) {
        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_act_msg = view.findViewById(R.id.tv_act_msg);
        TextView tv_productServiceAgreement = view.findViewById(R.id.tv_productServiceAgreement);
        // The text is indented with two full-width spaces, and the amount between the two parts is
        // drawn in the unify_bg color.
        tv_act_msg.setText(TextStyleBuilder
                .from(mContext, "　　"+firstText)
                .append(amount).setForegroundColor(getResources().getColor(R.color.unify_bg))
                .append(secondText).build());
        //产品服务协议
        tv_productServiceAgreement.setText(TextStyleBuilder
                .from(mContext, "请阅读并签署").
                        append("《产品付费服务协议》").
                        setForegroundColor(getResources().getColor(R.color.color_0774E4)).build());
        // Tapping the agreement line opens either the signing page or the signed view, depending
        // on signAgreementStatus.
        tv_productServiceAgreement.setOnClickListener(this::openProductAgreement);
        //确定签署
        Button btn_confirm_goAct = view.findViewById(R.id.btn_confirm_goAct);
        TextView tv_productServiceAgreement_hint = view.findViewById(R.id.tv_productServiceAgreement_hint);
        // The confirm button doesn't navigate; it either shows the signing hint or closes the
        // dialog.
        btn_confirm_goAct.setOnClickListener(v -> updateAgreementView(tv_productServiceAgreement_hint,v));
        iv_close.setOnClickListener(this::dismissHappyDialog);
    }

    /**
     * 点击跳转《产品付费服务协议》
     **/
    private void openProductAgreement(View view) {
        bundle = new Bundle();
        bundle.putString("title", mContext.getString(R.string.signnature_pay_agreement));
        bundle.putString("contentType", "1");
        bundle.putString("canps_query", mContext.getString(R.string.productURL));
        bundle.putString("intent_flag", "agreement");
        // Signed ("1") opens the signed view with the stored url and date; any other value opens
        // the agreement page to sign.
        if (TextUtils.equals(signAgreementStatus, "1")) {
            bundle.putString("key_image", agreementUrl);
            bundle.putString("text", agreementDate);
            goActivity("/config/path/WebSignViewActivity", bundle);
        }else {
            goActivity("/config/path/WebAgreementActivity", bundle);
        }
    }

    /**
     * 更新协议视图
     **/
    private void updateAgreementView(TextView tv_productServiceAgreement_hint, View v) {
        String isAgreementSwitch = happySendInfo.getBody().getIsAgreementSwitch();
        String textTip = happySendInfo.getBody().getTextTip();
        // If the switch is "1" and the agreement is unsigned ("0"), the hint is shown and the
        // dialog stays open. Any other combination, including a status other than "0", shows the
        // tip text and closes the dialog.
        if (isAgreementSwitch.equals("1")) {
            if (TextUtils.equals(signAgreementStatus, "0")) {
                tv_productServiceAgreement_hint.setVisibility(View.VISIBLE);//展示签约协议按钮提示
            }else {
                tv_productServiceAgreement_hint.setVisibility(View.INVISIBLE);
                ToastUtils.show(textTip);
                happyDialog.dismiss();
            }
        }else {
            tv_productServiceAgreement_hint.setVisibility(View.INVISIBLE);
            ToastUtils.show(textTip);
            happyDialog.dismiss();
        }
    }

    /**
     * 关闭活动窗
     **/
    private void dismissHappyDialog(View v) {
        // Only closes the dialog; happyDialog keeps the reference until showHappyDialog or onStop
        // drops it.
        happyDialog.dismiss();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The dialog is closed and dropped when the fragment stops, so the next showHappyDialog
        // starts with a new one.
        if (happyDialog != null && happyDialog.isShowing()) {
            if (happyDialog.isShowing()) {
                happyDialog.dismiss();
            }
            happyDialog = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index;
    }
}
