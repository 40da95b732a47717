/*
 * Lets a merchant correct the settlement account fields of an application, then hands the edited
 * items back to the caller. initView reads the item list, the merchant info and a bank name from
 * the launch bundle, and fills each field from the item with the matching mri_id. Only items whose
 * status is "2" become editable and red. For "对私" accounts, leaving the account number field or
 * hiding the keyboard sends the number to settleAccountPresenter; a successful answer fills the
 * bank name and sets accountConfirmed, and editing the number clears both again. The next button
 * runs validateInputs, which writes edited text back into the items, and submitAndFinish returns
 * the list and bank name with RESULT_OK.
 */
package com.albeza.albeza_v2.ui.activity.npos.collectionServer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.bean.Cityinfo;
import com.albeza.common.lib.mvp.presenter.annotation.CreatePresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterVariable;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ActivityUtils;
import com.albeza.common.lib.utils.BankCardUtil;
import com.albeza.albeza_v2.bean.BankAndCnapInfo;
import com.albeza.albeza_v2.bean.CheckSettleAccountNoInfo;
import com.albeza.albeza_v2.bean.FialMerComboInfo;
import com.albeza.albeza_v2.mvp.settle.CheckAccountPresenter;
import com.albeza.albeza_v2.mvp.settle.SettleAccountView;
import com.albeza.albeza_v2.mvp.collection.BankCnapPresenter;
import com.albeza.albeza_v2.mvp.collection.BankCnapView;
import com.albeza.albeza_v2.util.AddressPicker;
import com.albeza.albeza_v2.util.BankInfoParser;
import com.albeza.albeza_v2.util.KeyboardHelper;
import com.albeza.albeza_v2.util.MerchantUtil;
import com.albeza.albeza_v2.util.RegionUtils;
import com.albeza.albeza_v2.ui.view.CustomButton;
import com.albeza.albeza_v2_jhmf.R;
import com.orhanobut.logger.Logger;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Two presenters serve the screen, and it implements both view interfaces, whose callbacks here
 * are onSettleAccountChecked and showBankAndCnap.
 */
@CreatePresenter(presenter = {CheckAccountPresenter.class, BankCnapPresenter.class})
@Route(path = "/npos/collectionServer/ServerSettleActivity")
public class ServerSettleActivity extends BaseMvpActivity implements SettleAccountView, BankCnapView {

    // Request code for the bank chooser opened from layout_zh; onActivityResult acts only on
    // results that carry it.
    private static final int bankRequestCode = 17;

    @PresenterVariable
    CheckAccountPresenter settleAccountPresenter;

    @PresenterVariable
    BankCnapPresenter bankCnapPresenter;
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rightCenterTitle)
    TextView tvRightCenterTitle;
    @BindView(R.id.tv_rightTitle)
    TextView tvRightTitle;
    @BindView(R.id.layout_name)
    LinearLayout layoutName;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.layout_id_card)
    LinearLayout layoutIdCard;
    @BindView(R.id.tv_id_card_no)
    EditText tvIdCardNo;
    @BindView(R.id.layout_zh)
    LinearLayout layoutZh;
    @BindView(R.id.tv_accno)
    EditText tvAccno;
    @BindView(R.id.layout_certid)
    LinearLayout layoutCertid;
    @BindView(R.id.tv_zh)
    TextView tvZh;
    @BindView(R.id.layout_bankmobile)
    LinearLayout layoutBankmobile;
    @BindView(R.id.tv_bankmobile)
    EditText tvBankmobile;
    @BindView(R.id.layout_khdq)
    LinearLayout layoutKhdq;
    @BindView(R.id.layout_bankhint)
    LinearLayout layoutBankhint;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.btn_next)
    CustomButton btnNext;
    @BindView(R.id.tv_settle_type)
    TextView tvSettleType;
    @BindView(R.id.tv_khdq)
    TextView tvKhdq;

    private FialMerComboInfo.BodyBean.MerInfoBean merInfo; //商户信息

    private String lawyerSettleTypeCode;
    private String accountTypeLabel;

    // Set by a successful account number check, or by validateInputs for "对公" accounts. For "对私"
    // accounts the text watcher on tvAccno resets it to false on every edit, so a changed number
    // must be checked again before validateInputs accepts it.
    private boolean accountConfirmed = false; //结算账号是否确认
    private boolean accountNoChanged = false; //帐号是否进行修改
    private String auditStatus; //审核状态
    // validateInputs edits these items in place, and submitAndFinish returns this same list to the
    // caller.
    private List<FialMerComboInfo.BodyBean.ItemPrayerBean> accountItems; //结算账号items集合列表


    private boolean regionEnabled = false; //开户行地区是否可编辑

    // Starts as the item's raw content while tvAccno may show a masked form of it; checkAccountNo
    // overwrites it with the field's current text.
    private String accountNo = ""; //帐号
    // Raw content of item "42", while tvBankmobile may show it masked.
    private String bankMobile = "";//银行卡预留手机号


    // Filled by the region picker's onSelected; of these names and ids, validateInputs reads only
    // districtName.
    private String provinceName = "";
    private String provinceId = "";
    private String cityName = "";
    private String cityId = "";
    private String districtName = "";
    private String districtId = "";

    // Filled by showBankAndCnap and reset to "" when the response fails or parses to null.
    private String bankName = "";
    private String cnapsNo = "";

    // Set from the bank chooser's "bank_name" result.
    private String selectedBankName = "";
    // Comes from the "bankName" extra; refreshBankView shows it in place of merInfo's bank name
    // whenever it is non-empty.
    private String initialBankName = "";

    // The mri_id that holds the account name: "38" for "对公" accounts, "2" otherwise.
    // validateInputs recomputes it before use.
    private String itemCode = "";

    // Built on the first chooseRegion call and reused afterwards.
    private AddressPicker areaPicker;




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the request code must match, and a null Intent is ignored, so
        // tvZh keeps its text.
        if (Activity.RESULT_OK == resultCode && requestCode == bankRequestCode) {
            if (data == null) {
                return;
            }

            // accountConfirmed is not touched here; the chooser opens only for "对公" accounts, and
            // validateInputs confirms those itself.
            selectedBankName = data.getStringExtra("bank_name");
            tvZh.setText(selectedBankName);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_server_settle2;
    }

    @Override
    protected void initView() {
        // Both extras must be present, because the loop below dereferences accountItems and
        // merInfo without a null check. The cast expects an ArrayList under "account", the same
        // key submitAndFinish writes on the way back.
        accountItems = (ArrayList<FialMerComboInfo.BodyBean.ItemPrayerBean>) bundle.getSerializable("account");
        merInfo = (FialMerComboInfo.BodyBean.MerInfoBean) bundle.getSerializable("merinfo");
        initialBankName = bundle.getString("bankName", "");
        Logger.d("================datas:" + new Gson().toJson(accountItems));

        Logger.d("================merInfoBean:" + new Gson().toJson(merInfo));

        // "TAG" carries the audit status; the value "fail" switches the button text and the error
        // messages to the 修改 wording.
        auditStatus = bundle.getString("TAG");
        // This first pass sets which rows are visible, and fills tvZh, before the loop fills the
        // fields.
        refreshBankView();

        // Each item is matched on mri_id and drives one field. Status "2" makes that field
        // editable and red, and any other status locks it. For example, an item with mri_id "3"
        // and status "2" that is not yet updated unlocks tvAccno and shows the masked number.
        for (FialMerComboInfo.BodyBean.ItemPrayerBean itemPrayerBean : accountItems) {
            // The account name comes from item "38" for "对公" accounts and from item "2" otherwise,
            // and itemCode records which.
            if ("对公".equals(merInfo.getAccountType())) {
                if ("38".equals(itemPrayerBean.getMri_id())) {
                    if ("2".equals(itemPrayerBean.getStatus())) {
                        tvName.setTextColor(getResources().getColor(R.color.red));
                        tvName.setEnabled(true);
                    } else {
                        tvName.setEnabled(false);
                    }
                    tvName.setText(itemPrayerBean.getContent());
                    itemCode = "38";
                }
            } else {
                if ("2".equals(itemPrayerBean.getMri_id())) {
                    if ("2".equals(itemPrayerBean.getStatus())) {
                        tvName.setTextColor(getResources().getColor(R.color.red));
                        tvName.setEnabled(true);
                    } else {
                        tvName.setEnabled(false);
                    }
                    tvName.setText(itemPrayerBean.getContent());
                    itemCode = "2";
                }
            }

            // Items "6" and "42" fill their fields only for a "0" settle type with a "对私" account,
            // the same rule refreshBankView uses to show those rows.
            if ("6".equals(itemPrayerBean.getMri_id())) {

                if ("0".equals(merInfo.getLawyerSettleType()) && "对私".equals(merInfo.getAccountType())) {//个人、法人结算证件号码
                    if ("2".equals(itemPrayerBean.getStatus())) {
                        tvIdCardNo.setTextColor(getResources().getColor(R.color.red));
                        tvIdCardNo.setEnabled(true);
                    } else {
                        tvIdCardNo.setEnabled(false);
                    }
                    // As with the card number, an ID already marked updated is the user's own entry.
                    tvIdCardNo.setText(itemPrayerBean.isUpdate() ? itemPrayerBean.getContent() : BankCardUtil.maskIdCardNo(itemPrayerBean.getContent()));

                }

            } else if ("3".equals(itemPrayerBean.getMri_id())) {
                if ("2".equals(itemPrayerBean.getStatus())) {
                    tvAccno.setTextColor(getResources().getColor(R.color.red));
                    tvAccno.setEnabled(true);
                    accountNo = itemPrayerBean.getContent();
                    // Text already written back by validateInputs (isUpdate) is shown in full,
                    // while the original content is masked.
                    if (!itemPrayerBean.isUpdate()) {
                        tvAccno.setText(BankCardUtil.maskBankCardNo(accountNo));
                    } else {
                        tvAccno.setText(accountNo);
                    }

                } else {
                    tvAccno.setEnabled(false);
                    accountNo = itemPrayerBean.getContent();
                    tvAccno.setText(BankCardUtil.maskBankCardNo(accountNo));
                }

            } else if ("42".equals(itemPrayerBean.getMri_id())) {
                if ("0".equals(merInfo.getLawyerSettleType()) && "对私".equals(merInfo.getAccountType())) {
                    if ("2".equals(itemPrayerBean.getStatus())) {
                        tvBankmobile.setTextColor(getResources().getColor(R.color.red));
                        tvBankmobile.setEnabled(true);
                        bankMobile = itemPrayerBean.getContent();
                        if (!itemPrayerBean.isUpdate()) {
                            tvBankmobile.setText(BankCardUtil.maskMobile(bankMobile));
                        } else {
                            tvBankmobile.setText(bankMobile);
                        }
                    } else {
                        tvBankmobile.setEnabled(false);
                        bankMobile = itemPrayerBean.getContent();
                        tvBankmobile.setText(BankCardUtil.maskMobile(bankMobile));
                    }
                }
            } else if ("15".equals(itemPrayerBean.getMri_id())) {
                // Only an item "15" makes the region row visible here.
                layoutKhdq.setVisibility(View.VISIBLE);
                if ("2".equals(itemPrayerBean.getStatus())) {
                    tvKhdq.setTextColor(getResources().getColor(R.color.red));
                    tvKhdq.setEnabled(true);
                    regionEnabled = true;
                } else {
                    tvKhdq.setEnabled(false);
                }
                // validateInputs compares the field against this same formatRegion result to
                // detect a region that was never re-picked.
                tvKhdq.setText(RegionUtils.formatRegion(itemPrayerBean.getContent()));
            } else if ("4".equals(itemPrayerBean.getMri_id())) {
                if ("2".equals(itemPrayerBean.getStatus())) {
                    tvZh.setTextColor(getResources().getColor(R.color.red));
                    tvZh.setEnabled(true);
                } else {
                    tvZh.setEnabled(false);
                }
            }
        }
        // Runs once the items are known, since the button depends on the first status "2" item.
        refreshNextButton();
        tvSettleType.setText(MerchantUtil.getAccountLabel(merInfo.getLawyerSettleType(),merInfo.getAccountType()));

        // This second pass leaves tvZh showing initialBankName, or merInfo's bank name when that
        // is empty.
        refreshBankView();
    }

    //不同商户类型显示不同的结算信息
    private void refreshBankView() {
        // Without merchant info, no row is shown or hidden and tvZh is left as it is.
        if (merInfo == null)
            return;

        tvZh.setText(!TextUtils.isEmpty(initialBankName) ? initialBankName : merInfo.getBankName());

        //个人、法人
        final boolean isPerson = "0".equals(merInfo.getLawyerSettleType()) && "对私".equals(merInfo.getAccountType());
        // The ID and bank mobile rows show only for a "0" settle type with a "对私" account and are
        // GONE otherwise; validateInputs checks this visibility for item "6".
        layoutIdCard.setVisibility(isPerson ? View.VISIBLE : View.GONE);
        layoutBankmobile.setVisibility(isPerson ? View.VISIBLE : View.GONE);
    }


    @Override
    protected void initData() {

    }


    @Override
    protected void eventOnClick() {
        // For "对私" accounts, losing focus on the number field starts the lookup, so a number is
        // checked as soon as the user moves on.
        tvAccno.setOnFocusChangeListener((View view, boolean hasFocus) -> {
            if (!hasFocus) {
                if ("对私".equals(merInfo.getAccountType())) {
                    checkAccountNo();
                }
            }
        });
        // Hiding the keyboard clears the number field's focus, which fires the focus listener
        // above and so also starts the lookup.
        KeyboardHelper.with((Activity) mContext)
                .setListener(new KeyboardHelper.KeyboardListener() {
                    @Override
                    public void onKeyboardShown() {
                        Logger.d("键盘弹出");
                    }

                    @Override
                    public void onKeyboardHidden() {
                        Logger.d("键盘收回");
                        if ("对私".equals(merInfo.getAccountType())) {
                            if (tvAccno.hasFocus()) {
                                tvAccno.clearFocus();
                            }
                        }

                    }
                });
        tvAccno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit to a "对私" number blanks the bank name and drops the confirmation, so
                // validateInputs asks for a bank until a new lookup succeeds. "对公" edits leave
                // tvZh untouched.
                if ("对私".equals(merInfo.getAccountType())) {
                    tvZh.setText("");
                    accountConfirmed = false;
                }
            }
        });
    }


    // Only the R.id cases below do anything; any other bound view falls through to default.
    @OnClick({2131297135, 2131297090, 2131298025, 2131298296, 2131296476})
    public void onClick(View view) {
        switch (view.getId()) {
            // Nothing is submitted unless validateInputs passes. Each "对公" or "对私" branch then
            // ends in submitAndFinish, and an account type that is neither submits nothing.
            case R.id.btn_next:
                if (validateInputs()) {
                    if ("对公".equals(merInfo.getAccountType())) {
                        submitAndFinish(); //验证通过，回填数据
                    } else if ("对私".equals(merInfo.getAccountType())) {
                        if ("0".equals(merInfo.getLawyerSettleType())) {
                            submitAndFinish();
                        } else {
                            submitAndFinish();
                        }
                    }
                }
                break;
            case R.id.layout_bankhint://银行卡限制说明
                // Opens a web page whose address is the bankAccountURL string resource, passed
                // under the "canps_query" key and flag.
                Bundle bundle = new Bundle();
                bundle.putString("title", "");
                bundle.putString("canps_query", getString(R.string.bankAccountURL));
                bundle.putString("intent_flag", "canps_query");
                goActivity("/config/path/WebViewRichTxtAct", bundle);

                break;
            case R.id.layout_zh://开户行
                // "对公" accounts pick a bank from a list and get it back in onActivityResult, while
                // "对私" accounts get the bank from their account number by repeating the lookup.
                if ("对公".equals(merInfo.getAccountType())) {
                    goActivityForResult("/mp/AccountChooseBankAct", bankRequestCode);
                } else if ("对私".equals(merInfo.getAccountType())) {
                    checkAccountNo();//查询帐号对应开户行信息
                }
                break;
            // The click only arrives while tvKhdq is enabled, which initView allows only for a
            // status "2" region item.
            case R.id.tv_khdq://开户行地区
                chooseRegion();
                break;
            default:
                break;
        }
    }

    /**
     * 提交按钮状态
     */
    private void refreshNextButton() {
        // The button starts hidden and disabled, so every early return below leaves it that way.
        btnNext.setEnabled(false);
        btnNext.setVisibility(View.GONE);
        if ("fail".equals(auditStatus)) {//未通过
            btnNext.setText("提交修改");
        } else {
            btnNext.setText("提交");
        }
        // With no items, the button stays hidden.
        if (accountItems == null)
            return;

        //查找第一个审核未通过的项
        FialMerComboInfo.BodyBean.ItemPrayerBean firstRejected = null;
        for (FialMerComboInfo.BodyBean.ItemPrayerBean itemBean : accountItems) {
            if ("2".equals(itemBean.getStatus())) {
                firstRejected = itemBean;
                break;
            }
        }

        // With no status "2" item, or with a first one whose mri_id is "7", the button stays
        // hidden. For example, items ("3","1"), ("4","2"), ("7","2") stop at "4" and show it,
        // while ("7","2") followed by ("3","2") stops at "7" and hides it.
        if (firstRejected == null || "7".equals(firstRejected.getMri_id()))
            return;
        // The bank limit hint row appears together with the button.
        layoutBankhint.setVisibility(View.VISIBLE);
        btnNext.setEnabled(true);
        btnNext.setBackgroundResource(R.drawable.next_btn_bg_select);
        btnNext.setVisibility(View.VISIBLE);
    }

    // Walks every item and, for each status "2" item whose field it handles, checks the field text
    // and writes it back into the item. It returns false at the first failure after showing an
    // error, so items earlier in the list may already hold new content. The name, account, mobile
    // and region items must also differ from their original displayed content while not yet
    // updated, a check skipped once isUpdate is true.
    private boolean validateInputs() {

        // Recomputed so the name check uses "38" for "对公" and "2" otherwise, whatever initView
        // left.
        if ("对公".equals(merInfo.getAccountType())) {
            itemCode = "38";
        } else {
            itemCode = "2";
        }
        for (FialMerComboInfo.BodyBean.ItemPrayerBean itemPrayerBean : accountItems) {

            if (itemCode.equals(itemPrayerBean.getMri_id())) {
                if ("2".equals(itemPrayerBean.getStatus())) {
                    if (!itemPrayerBean.isUpdate()) {
                        // An untouched name still equals the original content and is rejected, so
                        // a flagged name has to be changed before it can be submitted.
                        if (itemPrayerBean.getContent().equals(tvName.getText().toString().trim())) {
                            if ("fail".equals(auditStatus)) {
                                showError("请修改开户名");//未通过
                            } else {
                                showError("请输入开户名");
                            }
                            return false;
                        }
                        if (TextUtils.isEmpty(tvName.getText().toString().trim())) {
                            if ("fail".equals(auditStatus)) {
                                showError("请修改开户名");//未通过
                            } else {
                                showError("请输入开户名");
                            }
                            return false;
                        }
                        itemPrayerBean.setContent(tvName.getText().toString().trim());
                        itemPrayerBean.setUpdate(true);
                    } else {
                        if (TextUtils.isEmpty(tvName.getText().toString().trim())) {
                            if ("fail".equals(auditStatus)) {
                                showError("请修改开户名");//未通过
                            } else {
                                showError("请输入开户名");
                            }
                            return false;
                        }
                        itemPrayerBean.setContent(tvName.getText().toString().trim());
                    }
                }
            } else if ("3".equals(itemPrayerBean.getMri_id())) {
                if ("2".equals(itemPrayerBean.getStatus())) {
                    if (!itemPrayerBean.isUpdate()) {
                        accountNoChanged = true;
                        if (itemPrayerBean.getContent().equals(tvAccno.getText().toString().trim())) {
                            if ("fail".equals(auditStatus)) {
                                showError("请修改银行卡号"); //未通过
                            } else {
                                showError("请输入银行卡号");
                            }
                            return false;
                        }

                        // The number must come from an enabled field and be non-empty, and it must
                        // pass isValidBankCardNo unless the account is "对公".
                        if (!tvAccno.isEnabled() || TextUtils.isEmpty(tvAccno.getText().toString().trim()) ||
                                !(isPublicAccount() || BankCardUtil.isValidBankCardNo(tvAccno.getText().toString().trim()))) {
                            showError("请输入正确的银行卡号");
                            return false;
                        }
                        //对公直接确认
                        if ("对公".equals(merInfo.getAccountType())) {
                            accountConfirmed = true;
                        }

                        // If a 对私 number is not confirmed, validation fails so the bank can be
                        // looked up first.
                        if (!accountConfirmed) {
                            showError("请选择开户行");
                            return false;
                        }
                        itemPrayerBean.setContent(tvAccno.getText().toString().trim());
                        itemPrayerBean.setUpdate(true);

                    } else {
                        if (!tvAccno.isEnabled() || TextUtils.isEmpty(tvAccno.getText().toString().trim()) ||
                                !(isPublicAccount() || BankCardUtil.isValidBankCardNo(tvAccno.getText().toString().trim()))) {
                            showError("请输入正确的银行卡号");
                            return false;
                        }
                        //对公直接确认
                        if ("对公".equals(merInfo.getAccountType())) {
                            accountConfirmed = true;
                        }

                        // Without a confirmation, the number still passes if it equals the stored
                        // content, and it is then left as it is. With a confirmation, the field
                        // text is written back.
                        if (!accountConfirmed && !itemPrayerBean.getContent().equals(tvAccno.getText().toString().trim())) {
                            showError("请选择开户行");
                            return false;
                        }
                        if (accountConfirmed) {
                            itemPrayerBean.setContent(tvAccno.getText().toString().trim());
                            itemPrayerBean.setUpdate(true);
                        }

                    }

                }

            } else if ("6".equals(itemPrayerBean.getMri_id())) {
                // Only while its row shows (a 法人 settling 对私); the masked original is no ID number.
                if ("2".equals(itemPrayerBean.getStatus()) && layoutIdCard.getVisibility() == View.VISIBLE) {
                    // A true result from checkIdCard rejects the entry.
                    if (BankCardUtil.getInstance().checkIdCard(tvIdCardNo.getText().toString().trim())) {
                        showError("请输入正确的证件号码");
                        return false;
                    }
                    itemPrayerBean.setContent(tvIdCardNo.getText().toString().trim());
                    itemPrayerBean.setUpdate(true);
                }
            } else if ("42".equals(itemPrayerBean.getMri_id())) {
                if ("2".equals(itemPrayerBean.getStatus())) {
                    if (!itemPrayerBean.isUpdate()) {
                        if (itemPrayerBean.getContent().equals(tvBankmobile.getText().toString().trim())) {
                            if ("fail".equals(auditStatus)) {
                                showError("请修改银行卡预留手机号");
                            } else {
                                showError("请输入银行卡预留手机号");
                            }
                            return false;
                        }
                        // The mobile must come from an enabled field and pass isValidMobile.
                        if (!tvBankmobile.isEnabled() || !BankCardUtil.isValidMobile(tvBankmobile.getText().toString().trim())) {
                            showError("请输入正确的银行卡预留手机号");
                            return false;
                        }

                        itemPrayerBean.setContent(tvBankmobile.getText().toString().trim());
                        itemPrayerBean.setUpdate(true);
                    } else {
                        if (!tvBankmobile.isEnabled() || !BankCardUtil.isValidMobile(tvBankmobile.getText().toString().trim())) {
                            showError("请输入正确的银行卡预留手机号");
                            return false;
                        }
                        // An already updated mobile is written back even when its text has not
                        // changed.
                        itemPrayerBean.setContent(tvBankmobile.getText().toString().trim());
                        itemPrayerBean.setUpdate(true);
                    }
                }
            } else if ("4".equals(itemPrayerBean.getMri_id())) {
                if ("2".equals(itemPrayerBean.getStatus())) {
                    if (!itemPrayerBean.isUpdate()) {
                        // An empty bank name fails only while tvZh is visible.
                        if (tvZh.getVisibility() == View.VISIBLE && TextUtils.isEmpty(tvZh.getText().toString().trim())) {
                            showError("请选择开户行");
                            return false;
                        }
                        itemPrayerBean.setContent(tvZh.getText().toString().trim());
                        itemPrayerBean.setUpdate(true);
                    } else {
                        if (tvZh.getVisibility() == View.VISIBLE && TextUtils.isEmpty(tvZh.getText().toString().trim())) {
                            showError("请选择开户行");
                            return false;
                        }
                        itemPrayerBean.setContent(tvZh.getText().toString().trim());
                        itemPrayerBean.setUpdate(true);
                    }
                }

            } else if ("15".equals(itemPrayerBean.getMri_id())) {
                if ("2".equals(itemPrayerBean.getStatus())) {
                    if (!itemPrayerBean.isUpdate()) {
                        // initView displayed formatRegion of this content, so equality means the
                        // region was never re-picked.
                        if (RegionUtils.formatRegion(itemPrayerBean.getContent()).equals(tvKhdq.getText().toString().trim())) {
                            if ("fail".equals(auditStatus)) {
                                showError("请修改开户行地区");
                            } else {
                                showError("请选择开户行地区");
                            }
                            return false;
                        }
                        if (TextUtils.isEmpty(tvKhdq.getText().toString().trim())) {
                            if ("fail".equals(auditStatus)) {
                                showError("请修改开户行地区");
                            } else {
                                showError("请选择开户行地区");
                            }
                            return false;
                        }
                        // The stored region is the picker text plus "-" and districtName; for
                        // example, the text "X Y" with districtName "Z" gives "X Y-Z".
                        itemPrayerBean.setContent(tvKhdq.getText().toString().trim() + "-" + districtName);
                        itemPrayerBean.setUpdate(true);
                    } else {
                        if (TextUtils.isEmpty(tvKhdq.getText().toString().trim())) {
                            if ("fail".equals(auditStatus)) {
                                showError("请修改开户行地区");
                            } else {
                                showError("请选择开户行地区");
                            }
                            return false;
                        }
                        // An item that is already updated keeps its content unless a district has
                        // been picked in this session.
                        if (!TextUtils.isEmpty(districtName)) {
                            itemPrayerBean.setContent(tvKhdq.getText().toString().trim() + "-" + districtName);
                        }
                    }

                }

            }

        }

        // Reached only when every item passed its checks or had none to run.
        return true;
    }

    // Sends the field's untrimmed text under "settleAccountNo" to settleAccountPresenter, and
    // onSettleAccountChecked handles the answer. The same text also overwrites accountNo.
    private void checkAccountNo() {
        Map<String, Object> map = new HashMap<>();
        accountNo = tvAccno.getText().toString();
        map.put("settleAccountNo", accountNo);
        settleAccountPresenter.checkSettleAccountNo(map);

    }

    private void chooseRegion() {
        // The loading indicator shown here is hidden again only by onSelected or onError.
        ActivityUtils.hideSoftInput(mContext);
        showLoading();
        // The picker is built once, but loadData runs on every open.
        if (areaPicker == null) {
            areaPicker = AddressPicker.with(this)
                    .setCancelable(false).setDistrictInText(false).build();
        }
        areaPicker.loadData();
        areaPicker.show(new AddressPicker.AddressPickerListener() {
            @Override
            public void onSelected(String region, Cityinfo province, Cityinfo city, Cityinfo district) {

                hideLoading();
                tvKhdq.setText(region);
                // The names and ids are kept, but only districtName is read later, by
                // validateInputs for item "15".
                provinceName = province.getCity_name();
                provinceId = province.getId();
                cityName = city.getCity_name();
                cityId = city.getId();
                districtName = district.getCity_name();
                districtId = district.getId();
            }

            @Override
            public void onError(String err) {
                hideLoading();
                // An empty error message only ends the loading state.
                if (!TextUtils.isEmpty(err)) {
                    showError(err);
                }
            }
        });
    }

    @Override
    public void onSettleAccountChecked(CheckSettleAccountNoInfo checkSettleAccountNoInfo) {
        // On success the response body is taken as the bank name. accountConfirmed is cleared
        // again whenever the 对私 account number is edited.
        if (checkSettleAccountNoInfo.getHeader().getSucceed()) {
            tvZh.setText(checkSettleAccountNoInfo.getBody());
            accountConfirmed = true;
        } else {
            // A failed check shows the header's message and leaves tvZh and accountConfirmed as
            // they are.
            showError(checkSettleAccountNoInfo.getHeader().getErrMsg());
        }
    }

    @Override
    public void showBankAndCnap(BankAndCnapInfo bankAndCnapInfo) {
        // The body is parsed by BankInfoParser, and a failed response or a null parse empties both
        // fields instead of leaving earlier values.
        if (bankAndCnapInfo.getHeader().getSucceed()) {
            BankAndCnapInfo.BodyBean bodyBean =
                    BankInfoParser.parse(bankAndCnapInfo.getBody());
            if (bodyBean != null) {
                bankName = bodyBean.getBank_name();
                cnapsNo = bodyBean.getCnaps_no();
            } else {
                bankName = "";
                cnapsNo = "";
            }
        } else {
            bankName = "";
            cnapsNo = "";
        }
    }

    // Returns the list edited by validateInputs under "account" and the current bank name under
    // "bankName", the same keys initView reads.
    private void submitAndFinish() {
        Logger.d("=========ServerSettleActivity::setResult：" + new Gson().toJson(accountItems));
        Intent intent = new Intent();
        intent.putExtra("account", (Serializable) accountItems);
        intent.putExtra("bankName", tvZh.getText().toString().trim());

        this.setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected String setTitle() {
        return "结算信息";
    }


    // Returns false when merInfo is null, and true only when the account type is "对公".
    public boolean isPublicAccount() {
        return merInfo != null && merInfo.getAccountType().equals("对公");
    }
}
