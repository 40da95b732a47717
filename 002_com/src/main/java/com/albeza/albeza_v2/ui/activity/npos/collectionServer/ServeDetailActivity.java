/*
 * Shows the review details of a merchant's collection-service application and drives its
 * resubmission. initView reads the entry tag and bpid from the incoming bundle and requests the
 * merchant record. showMerchantFialMerComboSuccess stores the record's photo, item, management,
 * rate and quota lists, and applyItemStatus marks rows whose items have status "2" and picks edit
 * or browse mode. Each row opens a sub-screen, and onActivityResult refills the held lists in
 * place with what that screen returns. On submit, only for the "fail" tag, validateItems collects
 * changed values into updateParams. submitChanges then runs a bank branch lookup, an identity
 * check or both before the final update, and afterwards the agreement status is refreshed and the
 * app jumps to MainAutoActivity.
 */
package com.albeza.albeza_v2.ui.activity.npos.collectionServer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.bean.AutoMbpChannelInfo;
import com.albeza.albeza_v2.bean.BankAndCnapInfo;
import com.albeza.albeza_v2.bean.BaseInfoCheckInfo;
import com.albeza.albeza_v2.bean.FialMerComboInfo;
import com.albeza.albeza_v2.bean.MerchantGetMerStatusInfo;
import com.albeza.albeza_v2.bean.MerchantUpdateMerInfo;
import com.albeza.albeza_v2.bean.RealNameAuthenticationRsBean;
import com.albeza.albeza_v2.device.query.RealNameAuthPresenter;
import com.albeza.albeza_v2.device.query.RealNameAuthView;
import com.albeza.albeza_v2.presenter.agreementstatus.AgreementStatusPresenter;
import com.albeza.albeza_v2.presenter.agreementstatus.AgreementStatusView;
import com.albeza.albeza_v2.mvp.collection.BankCnapPresenter;
import com.albeza.albeza_v2.mvp.collection.BankCnapView;
import com.albeza.albeza_v2.mvp.collection.CertificatePresenter;
import com.albeza.albeza_v2.mvp.collection.MerchantInfoView;
import com.albeza.albeza_v2.mvp.collection.ServeDetailView;
import com.albeza.albeza_v2.mvp.collection.SettlePresenter;
import com.albeza.albeza_v2.mvp.merchant.AutoChannelView;
import com.albeza.albeza_v2.mvp.merchant.MerchantQueryPresenter;
import com.albeza.albeza_v2.mvp.merchant.MerchantStatusView;
import com.albeza.albeza_v2.mvp.merchant.MerchantUpdatePresenter;
import com.albeza.albeza_v2.util.RegionUtils;
import com.albeza.albeza_v2.ui.activity.MainAutoActivity;
import com.albeza.albeza_v2.ui.view.CustomButton;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.utils.IntentJumpUtils;
import com.orhanobut.logger.Logger;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements one view interface per injected presenter. Most show* callbacks below check the
 * response header's succeed flag first and either show its error message or move the submit chain
 * on to its next request.
 */
@Route(path = "/npos/collectionServer/ServeDetailActivity")
@RequiresPresenter(value = {RealNameAuthPresenter.class, MerchantQueryPresenter.class,
        MerchantUpdatePresenter.class, CertificatePresenter.class,
        BankCnapPresenter.class, SettlePresenter.class, BankCnapPresenter.class, AgreementStatusPresenter.class})
public class ServeDetailActivity extends BaseMvpActivity implements ServeDetailView,
        MerchantInfoView, BankCnapView, AgreementStatusView, AutoChannelView, MerchantStatusView, RealNameAuthView {

    @InjectPresenter
    MerchantQueryPresenter merchantQueryPresenter;
    @InjectPresenter
    MerchantUpdatePresenter merchantUpdatePresenter;
    @InjectPresenter
    CertificatePresenter certificatePresenter;
    @InjectPresenter
    BankCnapPresenter bankCnapPresenter;
    @InjectPresenter
    SettlePresenter settlePresenter;
    @InjectPresenter
    AgreementStatusPresenter merchantStatusPresenter;
    // Used only by submitPrivateAccount for the real-name check whose reply lands in
    // showRealNameAuth.
    @InjectPresenter
    RealNameAuthPresenter bankAuthPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rightCenterTitle)
    TextView tvRightCenterTitle;
    @BindView(R.id.tv_rightTitle)
    TextView tvRightTitle;
    @BindView(R.id.serve_detail_serve_describe)
    TextView serveDetailServeDescribe;
    @BindView(R.id.serve_detail_certificate)
    HorizontalItemView serveDetailCertificate;
    @BindView(R.id.serve_detail_basic_info)
    HorizontalItemView serveDetailBasicInfo;
    @BindView(R.id.serve_detail_operate_info)
    HorizontalItemView serveDetailOperateInfo;
    @BindView(R.id.serve_detail_account_info)
    HorizontalItemView serveDetailAccountInfo;
    @BindView(R.id.serve_detail_serve_rate)
    HorizontalItemView serveDetailServeRate;
    @BindView(R.id.serve_detail_serve_limit)
    HorizontalItemView serveDetailServeLimit;
    @BindView(R.id.serve_detail_serve_cancel)
    CustomButton serveDetailServeCancel;
    @BindView(R.id.btn_step1_income_next_step)
    CustomButton btnStep1IncomeNextStep;

    // Entry mode read from the "TAG" extra. The code distinguishes "fail", "checking", "success",
    // "apply" and "update", and only "fail" goes on to submit changes.
    private String tag = "";
    private String reexamineStatus = "";
    // Cleared by applyItemStatus whenever any item has status "2"; nothing in this class sets it
    // back to true.
    private boolean allPassed = true;//各项是否都通过
    // Defaults to "-1" until initView overwrites it from the "bpid" extra; it is sent with both
    // the record query and the update.
    private String bpId = "-1";
    private String extraText = "";
    private String extraInfo = "";
    private boolean extraFlag = false;
    // Reported back by the photo screen as "isFailed". When true, submitUpdateMer sends an empty
    // cardAccountNo, and the flag is passed back to the photo screen on the next visit.
    private boolean failed = false;
    // These lists are taken by reference from the query response. onActivityResult clears and
    // refills them instead of reassigning them, so validation and navigation always read the same
    // list objects.
    private List<FialMerComboInfo.BodyBean.ItemPhotoBean> photoList;
    private FialMerComboInfo.BodyBean.ItemPhotoBean photoBean;
    private String pendingText = "";
    private String autoChannel = "";
    private List<FialMerComboInfo.BodyBean.ItemPrayerBean> prayerList;
    // Stays "1" until the query response replaces it. With "1", the address item (mri 7) is
    // validated through managementList. With "2" or "3", the operate screen returns prayer items
    // instead of management items.
    private String merchantType = "1";
    private List<FialMerComboInfo.BodyBean.ManagementBean> managementList;
    private List<FialMerComboInfo.BodyBean.RateListBean> rateList;
    private List<FialMerComboInfo.BodyBean.QuotaListBean> quotaList;
    private String tag2 = "";
    //商户基本信息
    private FialMerComboInfo.BodyBean.MerInfoBean merInfo;
    private String bankAccountName = "";
    private String accountName = "";
    private String idCardNo = "";
    private String accountNo = "";
    private String settleCity = "";
    private String branchCity = "";
    private String bankName = "";
    private String cnapsNo = "";
    // Bank number handed back by the photo screen. It is null until that screen returns, and
    // submitUpdateMer blanks it when failed is set.
    private String cardAccountNo;
    private String bankMobile = "";
    //修改字段
    private boolean accountNameOk = true;
    private boolean idCardNoOk = true;
    private boolean bankMobileOk = true;
    private boolean branchAddressOk = true;
    private boolean accountNoOk = true;
    private boolean extraOk = true;
    private boolean licenseNameOk = true;
    private boolean licenseNoOk = true;
    private boolean licenseAreaOk = true;
    // Set by validateItems when an item with mri 15 exists; requestBankAndCnap then takes its city
    // from that item instead of the mri 7 address.
    private boolean hasSettleCity = false;//是否有所属地区
    // Only applyItemStatus sets this, so it stays 0 until the query response arrives. The
    // navigation methods read it to force statuses to "1" before handing lists to browse-mode
    // screens.
    private int mode = 0; //0正常模式，1浏览模式，用于服务详情页面显示（待审核，成功）
    //经营信息
    private String licenseName;
    private String licenseNo;
    private String licenseArea;
    private String extraStr = "";
    private String extraStr2 = "";
    private String ocrText = "";
    private String settleBankName = "";

    // Rebuilt on every submit press before validateItems fills it. showBankAndCnap adds zh_name
    // and cnaps_no to it, and submitUpdateMer adds it last into the request map.
    Map<String, String> updateParams;

    @OnClick({R.id.btn_step1_income_next_step, R.id.serve_detail_serve_limit, R.id.serve_detail_serve_cancel,
            R.id.serve_detail_certificate, R.id.serve_detail_basic_info, R.id.serve_detail_operate_info,
            R.id.serve_detail_account_info, R.id.serve_detail_serve_rate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.serve_detail_certificate:
                // The certificate row does not open the photo screen directly. It first requests
                // channel info with an empty map, and showMbpChannelInfo opens the screen only if
                // that reply succeeds, passing along its OCR value.
                if (photoList != null) {
                    Map<String, Object> map = new HashMap<>();
                    certificatePresenter.reqMbpChannelInfo(map);
                }
                break;
            case R.id.serve_detail_basic_info:
                goBasicActivity();
                break;
            case R.id.serve_detail_operate_info:
                goOperateActivity();
                break;
            case R.id.serve_detail_account_info:
                goSettleActivity();
                break;
            case R.id.serve_detail_serve_rate:
                // Rates and quotas are only shown: these screens are opened without a request
                // code, so nothing comes back from them.
                if (rateList != null) {
                    bundle = new Bundle();
                    bundle.putSerializable("rate", (Serializable) rateList);
                    goActivity("/npos/collectionServer/ServerFeeActivity", bundle);
                }
                break;
            case R.id.serve_detail_serve_limit:
                if (quotaList != null) {
                    bundle = new Bundle();
                    bundle.putSerializable("limit", (Serializable) quotaList);
                    goActivity("/npos/collectionServer/ServerLimitActivity", bundle);
                }
                break;
            case R.id.btn_step1_income_next_step:
                // A fresh map per press means values from an earlier, rejected attempt are not
                // carried into this one. It must exist before validateItems or any step of
                // submitChanges writes to it.
                updateParams = new HashMap<>();
                if (validateItems()) {
                    // Validation runs for every tag, but only a "fail" entry goes on to submit.
                    if ("fail".equals(tag)) {
                        submitChanges();
                    }
                }
                break;
        }
    }

    // Opens the basic-info screen with request code 101, whose result replaces prayerList. Unlike
    // the other item screens, it always sends TAG "fail", whatever the entry tag is.
    private void goBasicActivity() {
        if (merInfo != null) {
            bundle = new Bundle();
            bundle.putSerializable("merinfo", merInfo);
            //浏览模式下，所有状态置为1
            if (mode == 1 && prayerList.size() > 0) {
                for (int i = 0; i < prayerList.size(); i++) {
                    prayerList.get(i).setStatus("1");
                }
            }
            bundle.putSerializable("account", (Serializable) prayerList);
            bundle.putString("TAG", "fail");
            goActivityForResult("/npos/collectionServer/ServerBasicActivity", bundle, 101);
        }
    }

    // Request code 102. Both managementList and prayerList are sent because, depending on
    // merchantType, the screen returns one list or the other. The "opetate" key must match the one
    // onActivityResult reads back.
    private void goOperateActivity() {
        if (managementList != null) {
            bundle = new Bundle();
            if (mode == 1 && managementList.size() > 0) {
                for (int i = 0; i < managementList.size(); i++) {
                    managementList.get(i).setStatus("1");
                }
            }
            bundle.putSerializable("opetate", (Serializable) managementList);
            if (mode == 1 && prayerList.size() > 0) {
                for (int i = 0; i < prayerList.size(); i++) {
                    prayerList.get(i).setStatus("1");
                }
            }
            bundle.putSerializable("account", (Serializable) prayerList);
            bundle.putString("TAG", tag);
            bundle.putString("merchantType", merchantType);
            goActivityForResult("/npos/collectionServer/ServerBusActivity", bundle, 102);
        }
    }

    // Request code 103. It sends merInfo, the item list and the bank name the settle screen last
    // returned, so a revisit shows the earlier choice.
    private void goSettleActivity() {
        if (prayerList != null) {
            bundle = new Bundle();
            bundle.putSerializable("merinfo", merInfo);
            if (mode == 1 && prayerList.size() > 0) {
                for (int i = 0; i < prayerList.size(); i++) {
                    prayerList.get(i).setStatus("1");
                }
            }
            bundle.putSerializable("account", (Serializable) prayerList);
            bundle.putSerializable("account", (Serializable) prayerList);
            bundle.putString("bankName", settleBankName);
            Logger.d("===========ServeDetailActivity=====listPrayerBean:" + new Gson().toJson(prayerList));
            Logger.d("===========ServeDetailActivity=====merInfoBean:" + new Gson().toJson(merInfo));
            bundle.putString("TAG", tag);
            goActivityForResult("/npos/collectionServer/ServerSettleActivity", bundle, 103);
        }
    }

    // Reads the entry extras from bundle before any click handler replaces that field. Only
    // "fail", "checking" and "success" load the record. For any other tag no query is made, the
    // lists stay null, and the rows whose handlers check for null do nothing.
    @Override
    protected void initView() {
        tag = bundle.getString("TAG");
        tag2 = bundle.getString("TAG2");
        bpId = bundle.getString("bpid");
        reexamineStatus = bundle.getString("KEY_REEXAMINE_STATUS");
        if ("fail".equals(tag)) {
            queryMerchantInfo();
        } else if ("checking".equals(tag) || "success".equals(tag)) {
            queryMerchantInfo();
        }
    }

    // Queries by the stored merchant number plus bpId, with newVersionsStatus fixed to "1".
    private void queryMerchantInfo(){
        Map<String, Object> map = new HashMap<>();
        map.put("merchantNo", NposUserData.getUserDataInSP().getMerchantNo());
        map.put("bpId", bpId);
        map.put("newVersionsStatus", "1");
        merchantQueryPresenter.reqFialMerCombo(map);
    }

    // Looks up the branch and CNAPS code for the edited account. The city comes from the mri 15
    // item when validateItems found one, otherwise from the mri 7 address, either way passed
    // through RegionUtils.getCityName. Account type 对公 searches by the bank name from mri 4; any
    // other type searches by account number. validateItems must have run first, because it fills
    // settleCity, branchCity, bankAccountName and accountNo.
    private void requestBankAndCnap() {
        HashMap map = new HashMap<>();
        if ("对公".equals(merInfo.getAccountType())) {
            if (hasSettleCity){
                map.put("cityName", RegionUtils.getCityName(settleCity));
            }else {
                map.put("cityName", RegionUtils.getCityName(branchCity));
            }
            map.put("bankName", bankAccountName);
        }else {
            if (hasSettleCity){
                map.put("cityName", RegionUtils.getCityName(settleCity));
            }else {
                map.put("cityName", RegionUtils.getCityName(branchCity));
            }
            map.put("account_no", accountNo);
        }
        Logger.d("=========reqMerchantGetBankAndCnap::：" + new Gson().toJson(map));
        bankCnapPresenter.reqBankAndCnap(map);
    }

    // Chooses the identity check. lawyerSettleType "0" with 对私 runs real-name auth, and "1" with
    // 对私 runs the base info check. Every other combination, including any 对公 account, goes
    // straight to the update. Both checks call submitUpdateMer from their success callbacks.
    private void submitByLawyerType(){
        if ("0".equals(merInfo.getLawyerSettleType()) && "对私".equals(merInfo.getAccountType())) {
            submitPrivateAccount();
        } else if ("1".equals(merInfo.getLawyerSettleType()) && "对私".equals(merInfo.getAccountType())) {
            submitPrivateSettle();
        } else {
            submitUpdateMer();
        }
    }

    // Sends the account, ID, name and mobile values that validateItems stored. cnapsNo holds a
    // value only after showBankAndCnap has run; before that it is still empty.
    private void submitPrivateSettle() {
        Map<String, Object> map = new HashMap<>();
        map.put("agentNo", merInfo.getAgent_no());
        map.put("mobilephone", NposUserData.getUserDataInSP().getMobilephone());
        map.put("account_no", accountNo);
        map.put("id_card_no", idCardNo);
        map.put("account_name", accountName);
        map.put("cnaps_no", cnapsNo);
        map.put("bankMobilePhone", bankMobile);
        settlePresenter.reqBaseInfoCheck(map);
    }
    // Checks mobile, account number, name and ID number together; showRealNameAuth continues to
    // the update only on success.
    private void submitPrivateAccount() {
        Map<String, Object> map = new HashMap<>();
        map.put("mobileNo", bankMobile);
        map.put("accountNo", accountNo);
        map.put("accountName", accountName);
        map.put("idCardNo", idCardNo);
        bankAuthPresenter.realNameAuth(map);
    }
    // Final step of every submit path. It starts from the merchant number, bpId and cardAccountNo,
    // then adds updateParams last, so a key present in both takes the updateParams value.
    // updateParams must already have been built by the submit click.
    private void submitUpdateMer() {
        Map map = new HashMap<>();
        map.put("merchantNo", NposUserData.getUserDataInSP().getMerchantNo());
        map.put("bpId", bpId);
        if (failed) {
            cardAccountNo = "";
        }
        map.put("cardAccountNo", cardAccountNo);
        map.putAll(updateParams);
        Logger.d("=====================reqUpdateMerInfo:" + new Gson().toJson(map));
        merchantUpdatePresenter.reqUpdateMerInfo(map);
    }

    // Runs only after a successful update; showMerStatus stores the returned status and leaves
    // this screen.
    private void queryMerStatus() {
        Map<String, Object> map = new HashMap<>();
        map.put("merchantNo", NposUserData.getUserDataInSP().getMerchantNo());
        merchantStatusPresenter.queryAgreementStatus(map);
    }

    // Marks rows that have items with status "2", then sets the footer button and mode from tag.
    // It must run after merInfo is set, because the item loop reads merInfo's settle and account
    // types.
    private void applyItemStatus() {
        if (photoList != null) {
            for (FialMerComboInfo.BodyBean.ItemPhotoBean bean : photoList) {
                if ("2".equals(bean.getStatus())) {
                    allPassed = false;
                    serveDetailCertificate.setLeftTextColor(getResources().getColor(R.color.color_E30920));
                    break;
                }
            }
        }
        if (prayerList != null) {
            for (FialMerComboInfo.BodyBean.ItemPrayerBean bean : prayerList) {
                // For lawyerSettleType "0" with 对私, name and ID (mri 2, 6) belong to the account
                // row. Otherwise they are split: mri 2 and 6 mark the basic row, and mri 2, 3, 4
                // and 15 mark the account row, so a failing mri 2 turns both red. Example: mri 6
                // with status "2" on a 对公 account reddens only basic info.
                if ("0".equals(merInfo.getLawyerSettleType()) && "对私".equals(merInfo.getAccountType())){
                    if (("2".equals(bean.getMri_id()) || "3".equals(bean.getMri_id()) || "4".equals(bean.getMri_id())
                            || "6".equals(bean.getMri_id()) || "15".equals(bean.getMri_id())) && "2".equals(bean.getStatus())) {
                        allPassed = false;
                        serveDetailAccountInfo.setLeftTextColor(getResources().getColor(R.color.red));
                    }
                }else {
                    if (("2".equals(bean.getMri_id()) || "6".equals(bean.getMri_id())) && "2".equals(bean.getStatus())) {
                        allPassed = false;
                        serveDetailBasicInfo.setLeftTextColor(getResources().getColor(R.color.red));
                    }
                    if (("2".equals(bean.getMri_id()) || "3".equals(bean.getMri_id()) || "4".equals(bean.getMri_id())
                            || "15".equals(bean.getMri_id())) && "2".equals(bean.getStatus())) {
                        allPassed = false;
                        serveDetailAccountInfo.setLeftTextColor(getResources().getColor(R.color.red));
                    }
                }
                // Items 37, 7, 38, 34 and 36 all belong to the operate row, and each is checked
                // the same way.
                if ("37".equals(bean.getMri_id())){
                    if ("2".equals(bean.getStatus())) {
                        allPassed = false;
                        serveDetailOperateInfo.setLeftTextColor(getResources().getColor(R.color.red));
                    }
                }else if ("7".equals(bean.getMri_id())){
                    if ("2".equals(bean.getStatus())) {
                        allPassed = false;
                        serveDetailOperateInfo.setLeftTextColor(getResources().getColor(R.color.red));
                    }
                }else if ("38".equals(bean.getMri_id())){
                    if ("2".equals(bean.getStatus())) {
                        allPassed = false;
                        serveDetailOperateInfo.setLeftTextColor(getResources().getColor(R.color.red));
                    }
                }else if ("34".equals(bean.getMri_id())){
                    if ("2".equals(bean.getStatus())) {
                        allPassed = false;
                        serveDetailOperateInfo.setLeftTextColor(getResources().getColor(R.color.red));
                    }
                }else if ("36".equals(bean.getMri_id())){
                    if ("2".equals(bean.getStatus())) {
                        allPassed = false;
                        serveDetailOperateInfo.setLeftTextColor(getResources().getColor(R.color.red));
                    }
                }
            }
        }
        // Runs after the red marks, so "checking" and "success" overwrite them with the neutral
        // colour and switch to mode 1. "fail" keeps the marks, the cancel button and the default
        // button text.
        if ("apply".equals(tag)) {
            btnStep1IncomeNextStep.setVisibility(View.VISIBLE);
            mode = 0;
            serveDetailServeCancel.setVisibility(View.GONE);
            btnStep1IncomeNextStep.setText("提交申请");
        } else if ("fail".equals(tag)) {
            btnStep1IncomeNextStep.setVisibility(View.VISIBLE);
            mode = 0;
        } else if ("update".equals(tag)) {
            btnStep1IncomeNextStep.setVisibility(View.VISIBLE);
            mode = 0;
            serveDetailServeCancel.setVisibility(View.GONE);
            btnStep1IncomeNextStep.setText("提交申请");
        } else if ("checking".equals(tag) || "success".equals(tag)) {
            btnStep1IncomeNextStep.setVisibility(View.GONE);
            mode = 1;
            serveDetailServeCancel.setVisibility(View.GONE);
            serveDetailCertificate.setLeftTextColor(getResources().getColor(R.color.right_text_color));
            serveDetailBasicInfo.setLeftTextColor(getResources().getColor(R.color.right_text_color));
            serveDetailOperateInfo.setLeftTextColor(getResources().getColor(R.color.right_text_color));
            serveDetailAccountInfo.setLeftTextColor(getResources().getColor(R.color.right_text_color));
            serveDetailServeRate.setLeftTextColor(getResources().getColor(R.color.right_text_color));
            serveDetailServeLimit.setLeftTextColor(getResources().getColor(R.color.right_text_color));
        }
    }

    // Walks the photos, the prayer items and, for merchantType "1", the management items. Any
    // status-"2" entry left unedited shows its name in an error and returns false at once, leaving
    // updateParams partly filled. Edited entries are copied into updateParams under the server key
    // for their mri id, and the account values go into the fields that submitChanges and the
    // request builders read.
    private boolean validateItems() {
        if (photoList != null) {
            StringBuffer stringBuffer = new StringBuffer();
            for (FialMerComboInfo.BodyBean.ItemPhotoBean bean : photoList) {
                if ("2".equals(bean.getStatus())) {
                    if (TextUtils.isEmpty(bean.getFilaPath())) {
                        showError(bean.getItem_name() + "未修改或是未提交");
                        return false;
                    } else {
                        stringBuffer.append(bean.getService_picName());
                        stringBuffer.append(",");
                    }
                }
            }
            // Joins the service picture names of corrected photos with commas and drops the
            // trailing comma: names a.jpg and b.jpg give "a.jpg,b.jpg". If no photo has status
            // "2", picAttachment is not sent.
            if (!TextUtils.isEmpty(stringBuffer.toString())) {
                updateParams.put("picAttachment", stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1));
            }
        }
        Map<String, FialMerComboInfo.BodyBean.ItemPrayerBean> mapPrayer = new HashMap<>();
        if (prayerList != null) {
            for (FialMerComboInfo.BodyBean.ItemPrayerBean bean : prayerList) {
                mapPrayer.put(bean.getMri_id(), bean);
            }
        }
        if (prayerList != null) {
            for (FialMerComboInfo.BodyBean.ItemPrayerBean bean : prayerList) {
                // For merchantType "1" the address (mri 7) is checked through managementList
                // further down, so it is skipped here; this also leaves branchCity unset for that
                // type.
                if (TextUtils.equals(merchantType,"1") && "7".equals(bean.getMri_id())){
                    continue;
                }
                // Items 1 and 5 have their status forced to "1" before the status check, so they
                // never fail validation, and cnaps_no reaches updateParams only through
                // showBankAndCnap.
                if ("1".equals(bean.getMri_id())){
                    bean.setStatus("1");
                    continue;
                }
                if ("5".equals(bean.getMri_id())){
                    bean.setStatus("1");
                    continue;
                }
                // The city sources for requestBankAndCnap are read whatever the item's status is.
                if ("15".equals(bean.getMri_id())){
                    hasSettleCity = true;
                    settleCity = bean.getContent();
                }
                if ("7".equals(bean.getMri_id())){
                    branchCity = bean.getContent();
                }
                if ("2".equals(bean.getStatus())) {
                    if (bean.isUpdate()) {
                        if ("2".equals(bean.getMri_id())) {
                            accountName = bean.getContent();
                            accountNameOk = false;
                            // For settle type "0" with 对私, an edited name and ID go under
                            // settleAccountName and settleIdCardNo; every other case uses
                            // account_name and id_card_no.
                            if ("0".equals(merInfo.getLawyerSettleType()) && "对私".equals(merInfo.getAccountType())) {
                                updateParams.put("settleAccountName", bean.getContent());
                            } else {
                                updateParams.put("account_name", bean.getContent());
                            }
                        } else if ("6".equals(bean.getMri_id())) {
                            idCardNo = bean.getContent();
                            idCardNoOk = false;
                            if ("0".equals(merInfo.getLawyerSettleType()) && "对私".equals(merInfo.getAccountType())) {
                                updateParams.put("settleIdCardNo", bean.getContent());
                            } else {
                                updateParams.put("id_card_no", bean.getContent());
                            }
                        } else if ("3".equals(bean.getMri_id())) {//银行账号
                            accountNo = bean.getContent();
                            accountNoOk = false;
                            updateParams.put("account_no", bean.getContent());
                        } else if ("15".equals(bean.getMri_id())){//开户支行
                            updateParams.put("zh_address", bean.getContent());
                            branchAddressOk = false;
                        } else if ("42".equals(bean.getMri_id())) {//银行预留手机号
                            updateParams.put("bankMobilePhone", bean.getContent());
                            bankMobile = bean.getContent();
                            bankMobileOk = false;
                        } else if ("4".equals(bean.getMri_id())) {
                            bankAccountName = bean.getContent();
                            updateParams.put("zh_name", bean.getContent());
                        } else if ("5".equals(bean.getMri_id())) {
                            updateParams.put("cnaps_no", bean.getContent());
                        } else if ("6".equals(bean.getMri_id())) {
                            idCardNo = bean.getContent();
                            idCardNoOk = false;
                            updateParams.put("id_card_no", bean.getContent());
                        } else if ("15".equals(bean.getMri_id())){
                            updateParams.put("zh_address", bean.getContent());
                        }else if ("37".equals(bean.getMri_id())) {
                            // Industry is the one item that sends getSubContent instead of
                            // getContent.
                            updateParams.put("industry", bean.getSubContent());
                        } else if ("7".equals(bean.getMri_id())) {
                            updateParams.put("address", bean.getContent());
                        } else if ("38".equals(bean.getMri_id())) {
                            licenseName = bean.getContent();
                            licenseNameOk = false;
                            updateParams.put("licenseName", bean.getContent());
                        } else if ("34".equals(bean.getMri_id())) {
                            licenseNo = bean.getContent();
                            licenseNoOk = false;
                            updateParams.put("licenseNo", bean.getContent());
                        } else if ("36".equals(bean.getMri_id())) {
                            licenseArea = bean.getContent();
                            licenseAreaOk = false;
                            updateParams.put("licenseArea", bean.getContent());
                        }
                    } else {
                        showError(bean.getItem_name() + "未修改");
                        return false;
                    }
                } else {
                    // Unedited items still supply their current values and set their flags back to
                    // true, so the request builders always get full account details. bankMobileOk
                    // and branchAddressOk are not reset here.
                    if ("2".equals(bean.getMri_id())) {
                        accountName = bean.getContent();
                        accountNameOk = true;
                    } else if ("3".equals(bean.getMri_id())) {//银行账号
                        accountNo = bean.getContent();
                        accountNoOk = true;
                    } else if ("6".equals(bean.getMri_id())) {
                        idCardNo = bean.getContent();
                        idCardNoOk = true;
                    } else if ("42".equals(bean.getMri_id())) {//银行预留手机号
                        bankMobile = bean.getContent();
                    } else if ("4".equals(bean.getMri_id())) {
                        bankAccountName = bean.getContent();
                    }else if ("38".equals(bean.getMri_id())) {
                        licenseName = bean.getContent();
                        licenseNameOk = true;
                    } else if ("34".equals(bean.getMri_id())) {
                        licenseNo = bean.getContent();
                        licenseNoOk = true;
                    } else if ("36".equals(bean.getMri_id())) {
                        licenseArea = bean.getContent();
                        licenseAreaOk = true;
                    }
                }
            }
        }
        // Only merchantType "1" checks management items, and only the address (mri 7) is copied;
        // other edited management entries pass without adding a parameter.
        if (TextUtils.equals(merchantType, "1") && managementList != null) {
            for(FialMerComboInfo.BodyBean.ManagementBean bean : managementList){
                if ("2".equals(bean.getStatus())){
                    if (bean.isUpdate()){
                        if ("7".equals(bean.getMri_id())){
                            updateParams.put("address", bean.getContent());
                        }
                    }else {
                        showError(bean.getItem_name() + "未修改");
                        return false;
                    }
                }
            }
        }
        return true;
    }

    // Picks the first request of the submit chain. If the account number, bank mobile or branch
    // address changed, the branch lookup runs first, and showBankAndCnap then calls
    // submitByLawyerType. If only ID, account number or name changed, the identity check runs.
    // With no flag cleared, the update goes out directly. Example: editing only mri 6 clears
    // idCardNoOk alone, so submitByLawyerType runs without a lookup.
    private void submitChanges() {
        if (accountNoOk && bankMobileOk && branchAddressOk){
            if (idCardNoOk && accountNoOk && accountNameOk){//直接提交修改
                submitUpdateMer();
            }else {//需要验证身份证、银行卡信息
                submitByLawyerType();
            }
        }else {//需要验证分行信息
            requestBankAndCnap();
        }

    }

    @Override
    protected void eventOnClick() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_serve_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected String setTitle() {
        return "收款服务";
    }

    // Merges each sub-screen's answer into the lists held here, by request code: 100 photos, 101
    // and 103 prayer items, 102 management or prayer items depending on merchantType. The lists
    // are cleared and refilled rather than reassigned, which needs them already loaded. A
    // cancelled result or null data changes nothing.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            if (requestCode == 100) {
                photoList.clear();
                photoList.addAll((ArrayList<FialMerComboInfo.BodyBean.ItemPhotoBean>) data.getSerializableExtra("photo"));
                // The photo screen also hands back the bank card number and the failed flag that
                // submitUpdateMer and the next photo visit use.
                cardAccountNo = data.getStringExtra("bankNo");
                failed = data.getBooleanExtra("isFailed", false);
            } else if (requestCode == 101) {
                prayerList.clear();
                prayerList.addAll((ArrayList<FialMerComboInfo.BodyBean.ItemPrayerBean>) data.getSerializableExtra("merinfo"));
                Logger.d("onActivityForResult======listPrayerBean:" + new Gson().toJson(prayerList));
            } else if (requestCode == 102) {
                // Merchant types other than "1", "2" and "3" ignore the operate screen's result.
                if (TextUtils.equals(merchantType,"1")){
                    managementList.clear();
                    managementList.addAll((ArrayList<FialMerComboInfo.BodyBean.ManagementBean>) data.getSerializableExtra("opetate"));
                }else if (TextUtils.equals(merchantType,"2") ||TextUtils.equals(merchantType,"3") ){
                    prayerList.clear();
                    prayerList.addAll((ArrayList<FialMerComboInfo.BodyBean.ItemPrayerBean>) data.getSerializableExtra("account"));
                }
                Logger.d("onActivityForResult======listPrayerBean:" + new Gson().toJson(prayerList));
            } else if (requestCode == 103){
                prayerList.clear();
                prayerList.addAll((ArrayList<FialMerComboInfo.BodyBean.ItemPrayerBean>) data.getSerializableExtra("account"));
                Logger.d("onActivityForResult======listPrayerBean:" + new Gson().toJson(prayerList));
                // Kept so goSettleActivity can hand the same bank name back on the next visit.
                settleBankName = data.getStringExtra("bankName");
            }
        }
    }

    // Keeps only the first match. With an empty list, the previous bankName and cnapsNo stay as
    // they were.
    private void saveBankAndCnap(List<BankAndCnapInfo.BodyBean> bodyBeans) {
        if (bodyBeans.size() > 0) {
            bankName = bodyBeans.get(0).getBank_name();
            cnapsNo = bodyBeans.get(0).getCnaps_no();
        }
    }

    // Stores the response lists by reference and shows the failure cause only for the "fail" tag.
    // applyItemStatus is called last because it needs merInfo and the lists already set.
    @Override
    public void showMerchantFialMerComboSuccess(FialMerComboInfo bean) {
        if(!bean.getHeader().getSucceed()) {
            showError(bean.getHeader().getErrMsg());
        } else {
            Logger.d("=========showMerchantFialMerComboSuccess::" + new Gson().toJson(bean));
            photoList = bean.getBody().getItemPhoto();
            merInfo = bean.getBody().getMerInfo();
            managementList = bean.getBody().getManagement();
            prayerList = bean.getBody().getItemPrayer();
            rateList = bean.getBody().getRateList();
            quotaList = bean.getBody().getQuotaList();
            merchantType = bean.getBody().getMerchantType();
            if ("fail".equals(tag)) {
                serveDetailServeDescribe.setText(bean.getBody().getFialCause());
            }
            applyItemStatus();
        }
    }

    // Opens the photo screen with request code 100 only when the channel request succeeded; a
    // failed reply leaves the screen as it is. The mTypeface extra carries mode.
    @Override
    public void showMbpChannelInfo(AutoMbpChannelInfo bean) {
        if (bean.getHeader().getSucceed()) {
            ocrText = bean.getBody().getOcr();
            bundle = new Bundle();
            //浏览模式下，所有状态置为1
            if (mode == 1 && photoList.size() > 0) {
                for (int i = 0; i < photoList.size(); i++) {
                    photoList.get(i).setStatus("1");
                }
            }
            bundle.putSerializable("photo", (Serializable) photoList);
            bundle.putString("autoChannel", autoChannel);
            bundle.putString("TAG", tag);
            bundle.putBoolean("isFailed", failed);
            bundle.putString("merchantType", merchantType);
            bundle.putInt("mTypeface", mode);
            bundle.putString("ocr",ocrText);
            goActivityForResult("/npos/collectionServer/ServerPhotoActivity", bundle, 100);
        }
    }

    @Override
    public void showBaseInfoCheck(BaseInfoCheckInfo bean) {
        // Both identity checks end in submitUpdateMer on success, so a failed check stops the
        // chain and shows the server message.
        if (bean.getHeader().getSucceed()) {
            submitUpdateMer();
        } else {
            showError(bean.getHeader().getErrMsg());
        }
    }

    @Override
    public void showRealNameAuth(RealNameAuthenticationRsBean bean) {
        if (bean.getHeader().getSucceed()) {
            submitUpdateMer();
        } else {
            showError(bean.getHeader().getErrMsg());
        }
    }

    @Override
    public void showBankAndCnap(BankAndCnapInfo bean) {
        // A successful lookup with no rows means no branch of that bank was found in that city.
        // Otherwise the first row's bank name and CNAPS code overwrite zh_name and cnaps_no in
        // updateParams. The chain then goes on to the identity choice even when no identity field
        // changed.
        if (bean.getHeader().getSucceed()) {
            if ((bean.getBody() == null || bean.getBody().isEmpty())) {
                showError("该地区找不到该开户银行");
            } else {
                saveBankAndCnap(bean.getBody());
                if (updateParams != null){
                    updateParams.put("zh_name", bankName);
                    updateParams.put("cnaps_no", cnapsNo);
                }
                submitByLawyerType();
            }
        } else {
            showError(bean.getHeader().getErrMsg());
        }
    }

    @Override
    public void showUpdateMerInfo(MerchantUpdateMerInfo bean) {
        // The success text is shown through showError, and the status is refreshed before the
        // screen is left.
        if (bean.getHeader().getSucceed()) {
            showError("修改成功");
            queryMerStatus();
        } else {
            showError(bean.getHeader().getErrMsg());
        }
    }

    @Override
    public void showMerStatus(MerchantGetMerStatusInfo bean) {
        // Saves the new status into the stored user data, then jumps to MainAutoActivity with
        // whichever bundle this screen assigned last.
        if (bean.getHeader().getSucceed()){
            NposUserData.getUserDataInSP().setStatus(bean.getBody().getStatus());
            IntentJumpUtils.jump(mContext, MainAutoActivity.class, bundle);
        } else {
            showError(bean.getHeader().getErrMsg());
        }
    }

}
