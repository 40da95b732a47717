/*
 * Runs the screen where a merchant replaces its settlement card, for three account kinds: private,
 * corporate and non-legal-person private. initView reads the current account record from the
 * launch bundle, indexes its items by id, and calls refreshLayoutForType, which picks the visible
 * fields and photo slots and clears all input. Photos from the camera, the gallery or the example
 * screen go to uploadCardImage, and onImageUploaded routes each result on currentItemId, which
 * must be set before the photo is started. Submitting runs validateInput, then a bank and
 * branch-code lookup whose callback builds and sends the signed change request. Sending an SMS
 * code needs the picture captcha whose key refreshCaptcha keeps.
 */
package com.albeza.albeza_v2.ui.activity.npos;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.bean.Cityinfo;
import com.albeza.common.lib.crypto.HmacUtil;
import com.albeza.common.lib.crypto.CardNoEncoder;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.utils.RandomUtil;
import com.albeza.common.lib.utils.EventBusHelper;
import com.albeza.common.lib.utils.BankCardUtil;
import com.albeza.common.lib.utils.RegexUtil;
import com.albeza.common.lib.utils.ActivityUtils;
import com.albeza.common.lib.view.ScrollGridView;
import com.albeza.albeza_v2.adapter.item.PhotoGridAdapter;
import com.albeza.albeza_v2.api.NetUtil;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.bean.AutoMbpChannelInfo;
import com.albeza.albeza_v2.bean.BankAndCnapInfo;
import com.albeza.albeza_v2.bean.CheckSettleAccountNoInfo;
import com.albeza.albeza_v2.bean.MerAccInfo;
import com.albeza.albeza_v2.bean.PhotoInfo;
import com.albeza.albeza_v2.bean.SendSMSCodeInfo;
import com.albeza.albeza_v2.bean.SettlePeriodBean;
import com.albeza.albeza_v2.bean.UploadImgInfo;
import com.albeza.albeza_v2.mvp.collection.CertificatePresenter;
import com.albeza.albeza_v2.presenter.upload.ImageUploadPresenter;
import com.albeza.albeza_v2.presenter.upload.FeedbackView;
import com.albeza.albeza_v2.mvp.merchant.AutoChannelView;
import com.albeza.albeza_v2.mvp.settle.CheckAccountPresenter;
import com.albeza.albeza_v2.mvp.settle.SettleAccountView;
import com.albeza.albeza_v2.mvp.collection.BankCnapPresenter;
import com.albeza.albeza_v2.mvp.collection.BankCnapView;
import com.albeza.albeza_v2.mvp.sms.SmsCodePresenter;
import com.albeza.albeza_v2.mvp.sms.CardAuthView;
import com.albeza.albeza_v2.address.HeaderPresenter;
import com.albeza.albeza_v2.address.HeaderView;
import com.albeza.albeza_v2.util.AddressPicker;
import com.albeza.albeza_v2.util.BankInfoParser;
import com.albeza.albeza_v2.util.CommonUtils;
import com.albeza.albeza_v2.util.IconResolver;
import com.albeza.albeza_v2.util.MerchantUtil;
import com.albeza.albeza_v2.util.RegionUtils;
import com.albeza.albeza_v2.util.ServerUrlConfig;
import com.albeza.albeza_v2.ui.activity.ABPhotoActivity;
import com.albeza.albeza_v2.ui.view.ActionPhotoDialog;
import com.albeza.albeza_v2.ui.view.SettlePeriodPickerBuilder;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.image.ImageLoader;
import com.albeza.shop_library.view.LabelEditText;
import com.orhanobut.logger.Logger;
import com.rmondjone.camera.CameraActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//修改结算卡
@Route(path = "/resterpwd/ChangeCardActivity")
@RequiresPresenter({CertificatePresenter.class, ImageUploadPresenter.class, HeaderPresenter.class, SmsCodePresenter.class, CheckAccountPresenter.class, BankCnapPresenter.class})
public class ChangeCardActivity extends ABPhotoActivity implements FeedbackView, AutoChannelView, SettleAccountView, BankCnapView, CardAuthView, HeaderView, ActionPhotoDialog.OnSheetPhotoItemClickListener, SettlePeriodPickerBuilder.OnCardSelectListener {
    // Shows the old card number, taken from item "3" and passed through maskBankCardNo in
    // initView.
    @BindView(R.id.tv_cardNo)
    TextView tv_cardNo;
    @BindView(R.id.btn_commit)
    TextView btn_commit;
    @BindView(R.id.iv_income_photo_quest)
    ImageView ivIncomePhotoQuest;
    @BindView(R.id.iv_yhkzm)
    ImageView iv_yhkzm;


    // Request code for the bank chooser. 0x11 is 17, which differs from the 600 used for the
    // example-photo screen, so onActivityResult can tell the two replies apart.
    private static final int BANK_REQUEST_CODE = 0x11;

    // Holds only the path being uploaded now; uploadCardImage clears it before adding, so each
    // upload request carries a single file.
    private List<String> uploadPaths = new ArrayList<>(1);

    // These three hold the file names the server returns for the uploaded photos of items 11, 23
    // and 43. validateInput checks them by account type and submitChange sends them.
    private String bankCardFileName = "";           // 结算卡
    String openAccPermitFileName = "";       // 开户许可证
    String settleAuthFileName = "";          // 结算授权书
    // Account items from the launch record, keyed by mri_id. A later item with the same id
    // replaces an earlier one. This screen reads keys "2", "3", "6", "7" and "38".
    Map<String, MerAccInfo.BodyBean.ItemPrayerBean> itemPrayerMap = new HashMap<>();
    // Random key that ties the captcha picture to the SMS request. Each refresh replaces it, so a
    // code typed for an older picture is sent with a new key.
    private String captchaKey = "";         // 验证码产生的key值
    private String unusedTextOne = "";
    private String unusedTextTwo = "";
    private String bankName = "";            // 银行名称
    // Set only in showBankAndCnap. When it is empty, submitChange stops with an error before
    // sending.
    private String cnapsNo = "";            // 开户行联行号
    private String provinceName = "";         // 省名称
    private String provinceId = "";       //省id
    // Set by the area picker. searchBanks uses cityName as the lookup city, and submitChange
    // appends districtName to the address.
    private String cityName = "";       //城市名称
    private String cityId = "";         //城市id
    private String districtName = "";       //区域名称
    private String districtId = "";         //区域id
    // OCR channel from the channel-info request started in initView. It stays empty until that
    // reply succeeds and is sent as it is with every upload and with the change request.
    private String ocrChannelCode = "";
    // Account number read by OCR from the uploaded bank card photo, not the typed number.
    // submitChange sends both it and an encoded form of it.
    private String cardAccountNo = "";

    // Path of the file last handed to the upload. onImageUploaded copies it into the photo slot
    // once the server accepts the file.
    private String localFilePath = "";

    // 账户类型：对私、对公、非法人对私
    private int settleTypeIndex = 0;
    // This field and lawyerSettleType together define the account kind: "对私" with "1" is private,
    // "对公" is corporate whatever the second value is, and "对私" with "0" is non-legal private.
    // refreshLayoutForType rewrites both from settleTypeIndex 0, 1 or 2.
    private String accountType = "";
    private String unusedTextThree = "";
    private String lawyerSettleType = "";
    MerAccInfo.BodyBean merAccInfo;

    // Slot shown in the single image area. refreshLayoutForType rebuilds it from the example list,
    // and onImageUploaded fills in the local path and the server name. The example-image clicks in
    // onClick dereference it, so it must be set for the current kind.
    private PhotoInfo.Body examplePhotoBody;
    private PhotoGridAdapter photoAdapter;
    // Grid entries, built only for non-legal private accounts when item 11 status is on.
    // onImageUploaded updates the entry whose item id equals currentItemId.
    private List<PhotoInfo.Body> photoBodies;
    private List<MerAccInfo.BodyBean.ItemExampleListBean> exampleList;
    private ActionPhotoDialog photoDialog;
    // Every upload result is routed on this value, so each path that starts the camera, the
    // gallery or the example screen sets it first.
    private int currentItemId;      // 当前辨别照片是从哪个选择照片的位置传过来的标识

    // 结算周期
    private SettlePeriodPickerBuilder settlePeriodPicker;
    // Options for the account-type picker. They are rebuilt on each tap of the type row, from a
    // fixed list chosen by merchant type.
    private List<SettlePeriodBean> settlePeriodList;
    private SettlePeriodBean selectedSettlePeriod;

    // Created on the first successful SMS send and restarted on later ones; onDestroy cancels it.
    private CountDownTimer smsTimer;               // 短信倒计时Timer

    // Each presenter answers through a callback here: uploads through onImageUploaded, SMS through
    // onSmsCodeResult and onSmsSendFailed, channel info through showMbpChannelInfo, the card check
    // through onSettleAccountChecked, the bank lookup through showBankAndCnap, and the change
    // request through showSubmitResult.
    @InjectPresenter
    ImageUploadPresenter ocrPresenter;
    @InjectPresenter
    SmsCodePresenter smsCodePresenter;
    @InjectPresenter
    CertificatePresenter cardInfoPresenter;
    @InjectPresenter
    CheckAccountPresenter settleAccountPresenter;
    @InjectPresenter
    BankCnapPresenter bankQueryPresenter;
    @InjectPresenter
    HeaderPresenter submitPresenter;

    @BindView(R.id.let_idcard_no)
    LabelEditText letIdcardNo;
    @BindView(R.id.let_khmc)
    LabelEditText letKhmc;
    @BindView(R.id.let_step1_settle_no)
    LabelEditText let_step1_settle_no;
    @BindView(R.id.let_step1_mobileno)
    LabelEditText let_step1_mobileno;
    @BindView(R.id.let_smsCode)
    LabelEditText let_smsCode;
    @BindView(R.id.let_step2_bank_name)
    LabelEditText let_step2_bank_name;
    @BindView(R.id.let_step2_area)
    LabelEditText let_step2_area;
    @BindView(R.id.sgv_into_photos)
    ScrollGridView sgvIntoPhotos;
    @BindView(R.id.iv_idcard_no)
    ImageView ivIdcardNo;
    @BindView(R.id.iv_income_khmc)
    ImageView ivIncomeKhmc;
    @BindView(R.id.iv_settle_no)
    ImageView ivSettleNo;
    @BindView(R.id.btn_getsmscode)
    Button btn_getsmscode;
    @BindView(R.id.tv_settle_type)
    TextView tvSettleType;

    @BindView(R.id.ll_zhlx)
    RelativeLayout llZhlx;
    @BindView(R.id.iv_zhlx)
    ImageView ivZhlx;
    @BindView(R.id.btn_tx)
    Button btn_tx;

    @BindView(R.id.iv_imagecode)
    ImageView iv_imagecode;
    @BindView(R.id.let_imagecodes)
    LabelEditText let_imagecode;

    @BindView(R.id.rl_sgv)
    RelativeLayout rlSgv;

    @BindView(R.id.rl_khmc)
    RelativeLayout rlKhmc;

    @BindView(R.id.rl_idcard_no)
    RelativeLayout rlIdcardNo;

    @BindView(R.id.rl_step1_settle_no)
    RelativeLayout rlStep1SettleNo;

    @BindView(R.id.rl_step1_mobileno)
    RelativeLayout rlStep1Mobileno;

    @BindView(R.id.rl_step2_bank_name)
    RelativeLayout rl_step2_bank_name;

    @BindView(R.id.rl_step2_bank_area)
    RelativeLayout rl_step2_bank_area;

    @BindView(R.id.rl_bank_img_root)
    RelativeLayout rl_bank_img_root;

    @BindView(R.id.tv_origin_account_name)
    TextView tvOriginAccountName;
    @BindView(R.id.ll_smscode_container)
    LinearLayout llSmscodeContainer;
    @BindView(R.id.ll_image_code_container)
    LinearLayout llImageCodeContainer;
    @BindView(R.id.txt_bankhint)
    TextView txt_bankhint;
    @BindView(R.id.tv_idNo)
    TextView tv_idNo;
    @BindView(R.id.tv_photo_title)
    TextView tvPhotoTitle;

    // Built anew and reloaded on each tap of the area field.
    private AddressPicker areaPicker;


    @Override
    protected int getContentView() {
        return R.layout.activity_change_cards;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected String getFolderName() {
        return "examplepay";
    }

    @Override
    protected String setTitle() {
        return "修改结算卡";
    }

    @Override
    protected void initView() {
        tvPhotoTitle.getPaint().setFakeBoldText(true);
        // Starts the OCR channel request. Its reply arrives later in showMbpChannelInfo, so an
        // upload made before then sends an empty channel code.
        loadCardInfo();
        //刷新验证码
        refreshCaptcha();
        // The record must be in the bundle under this key, because it is dereferenced right away.
        merAccInfo = (MerAccInfo.BodyBean) bundle.getSerializable("key_MerAccInfo");
        exampleList = merAccInfo.getItemExampleList();
        accountType = merAccInfo.getAccountType();
        lawyerSettleType = merAccInfo.getLawyerSettleType();

        // Takes the starting index from the record's kind. A kind that matches none of the three
        // keeps index 0, and refreshLayoutForType at the end then rewrites the kind as private.
        if (isPersonalAccount()) {
            settleTypeIndex = 0;
        } else if (isCorporateAccount()) {
            settleTypeIndex = 1;

        } else if (isNonLegalPersonAccount()) {
            settleTypeIndex = 2;
        }
        // Merchant type "1" hides the arrow on the type row, and onClick does nothing for taps on
        // that row. Types "2" and "3" show the arrow.
        if ("1".equals(NposUserData.getUserDataInSP().getMerchantType())) {
            ivZhlx.setVisibility(View.GONE);
        } else if ("2".equals(NposUserData.getUserDataInSP().getMerchantType())) {
            ivZhlx.setVisibility(View.VISIBLE);
        } else if ("3".equals(NposUserData.getUserDataInSP().getMerchantType())) {
            ivZhlx.setVisibility(View.VISIBLE);
        }
        // Clearing first limits the map to the current record if initView runs again.
        itemPrayerMap.clear();
        for (MerAccInfo.BodyBean.ItemPrayerBean itemPrayer : merAccInfo.getItemPrayer()) {
            itemPrayerMap.put(itemPrayer.getMri_id(), itemPrayer);
        }

        // Corporate accounts show item "38" as the old account name and lock the name field; the
        // other kinds show item "2". refreshLayoutForType clears the field and applies the lock
        // again.
        if (isCorporateAccount()) {  // 对公
            if (itemPrayerMap.get("38") != null) {
                String mKhm = itemPrayerMap.get("38").getContent();
                Logger.d("==========mKhm::" + mKhm);
                tvOriginAccountName.setText(mKhm);
                letKhmc.setEditContent(mKhm);
                letKhmc.getEditText().setEnabled(false);//禁用输入框
                letKhmc.getEditText().setFocusable(false);//输入框不能获取焦点
            }
        } else {
            if (itemPrayerMap.get("2") != null) {
                String mKhm = itemPrayerMap.get("2").getContent();
                Logger.d("==========mKhm::" + mKhm);
                tvOriginAccountName.setText(mKhm);
            }
        }
        // The old card and ID numbers are shown only through the masking helpers; submitChange
        // reads the raw ID from the map.
        if (itemPrayerMap.get("3") != null) {
            tv_cardNo.setText(BankCardUtil.maskBankCardNo(itemPrayerMap.get("3").getContent()));
        }
        if (itemPrayerMap.get("6") != null) {
            tv_idNo.setText(BankCardUtil.maskIdCardNo(itemPrayerMap.get("6").getContent()));
        }

        // Item 15 status decides whether the user picks an opening area. When it is off,
        // searchBanks and submitChange use item "7" instead.
        rl_step2_bank_area.setVisibility(merAccInfo.isItem15Status() ? View.VISIBLE : View.GONE);

        tvSettleType.setText(MerchantUtil.getAccountLabel(merAccInfo.getLawyerSettleType(), merAccInfo.getAccountType()));

        // 初始化照片网格控件
        photoAdapter = new PhotoGridAdapter(this);
        sgvIntoPhotos.setAdapter(photoAdapter);
        // The grid's help icon opens the example screen for that slot, with the reply coming under
        // code 600. The add icon is handled below.
        photoAdapter.setClickListener(new PhotoGridAdapter.PhotoActionListener() {
            @Override
            public void onPhotoQuestClick(PhotoInfo.Body photoBody, int itemPosition) {
                bundle.putSerializable("income_choose_photoinfo", photoBody);
                currentItemId = photoBody.getItem_id();
                bundle.putInt("key_choose_position", itemPosition);
                goActivityForResult("/npos/addMerchantInfo/ShowCardImgActivity", bundle, 600);
            }

            @Override
            public void onAddClick(PhotoInfo.Body photoBody, int itemPosition) {
                // Items 9, 10 and 11 go through the example screen, whose chosen file path returns
                // to onActivityResult. Other items open the camera directly when their photo flag
                // is "1". Otherwise they show a gallery-or-camera sheet, which is built once and
                // reused.
                if (photoBody.getItem_id() == Integer.parseInt("9") || photoBody.getItem_id() == Integer.parseInt("10") || photoBody.getItem_id() == Integer.parseInt("11")) {
                    bundle.putSerializable("income_choose_photoinfo", photoBody);
                    currentItemId = photoBody.getItem_id();
                    bundle.putInt("key_choose_position", itemPosition);

                    goActivityForResult("/npos/addMerchantInfo/ShowCardImgActivity", bundle, 600);
                } else {
                    currentItemId = photoBody.getItem_id();
                    if (TextUtils.equals(photoBody.getPhoto(), "1")) {
                        setFileName(String.valueOf(currentItemId));
                        captureImage(true, currentItemId);
                    } else {
                        if (photoDialog == null) {
                            photoDialog = new ActionPhotoDialog(ChangeCardActivity.this).builder().setCancelable(false).setCanceledOnTouchOutside(true);
                            photoDialog.setOnSheetPhotoItemClickListener(ChangeCardActivity.this);
                        }
                        photoDialog.show();
                    }
                }
            }
        });
        // Applies the layout for the starting kind. This clears the input fields set above;
        // tvOriginAccountName, tv_cardNo and tv_idNo keep their values.
        refreshLayoutForType();
    }

    private void loadCardInfo() {
        // The channel request is sent with an empty parameter map.
        HashMap<String, Object> hashMap = new HashMap<>();
        cardInfoPresenter.reqMbpChannelInfo(hashMap);
    }

    @Override
    protected void eventOnClick() {
        // 开户地址--点击事件
        let_step2_area.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Private kinds need a card number, without spaces, that passes isValidBankCardNo
                // before the area picker opens. Corporate accounts need only a non-empty field,
                // read without removing spaces.
                if (isPersonalAccount() || isNonLegalPersonAccount()) {
                    String cardNo = RegionUtils.removeSpaces(let_step1_settle_no.getEditContent());
                    if (BankCardUtil.isValidBankCardNo(cardNo)) {
                        showAreaPicker();               // 显示地址选择框
                    } else {
                        showError("请输入正确结算卡号");
                    }
                } else if (isCorporateAccount()) {
                    String cardNo = let_step1_settle_no.getEditContent();
                    if (!TextUtils.isEmpty(cardNo)) {
                        showAreaPicker();               // 显示地址选择框
                    } else {
                        showError("请输入正确结算卡号");
                    }
                }
            }
        });

        // 开户银行--点击事件
        let_step2_bank_name.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Corporate accounts pick the bank from the chooser. The other kinds look up the
                // bank from the card number through checkSettleAccountNo, whose reply fills this
                // field in onSettleAccountChecked.
                if (isCorporateAccount()) {
                    if (TextUtils.isEmpty(let_step1_settle_no.getEditContent())) {
                        showError("请输入结算卡号");
                        return;
                    }
                    openBankChooser();
                } else {
                    if (TextUtils.isEmpty(let_step1_settle_no.getEditContent())) {
                        showError("请输入结算卡号");
                        return;
                    }
                    String cardNo = RegionUtils.removeSpaces(let_step1_settle_no.getEditContent());
                    if (BankCardUtil.isValidBankCardNo(cardNo)) {
                        checkSettleAccountNo();
                    } else {
                        showError("请输入正确结算卡号");
                    }
                }
            }
        });

        // 结算卡号--焦点改变监听
        let_step1_settle_no.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Leaving the card field triggers the lookup for the private types. An empty or
                // invalid number shows the error each time focus is lost.
                if (!hasFocus && !isCorporateAccount()) {
                    String cardNo = RegionUtils.removeSpaces(let_step1_settle_no.getEditContent());
                    if (BankCardUtil.isValidBankCardNo(cardNo)) {
                        checkSettleAccountNo();
                    } else {
                        showError("请输入正确结算卡号");
                    }
                }
            }
        });
    }

    // 显示区域选择框
    private void showAreaPicker() {
        // Hides the keyboard and shows loading before the data loads. Both callbacks hide loading
        // again, and an error with no text only hides it.
        ActivityUtils.hideSoftInput(mContext);
        showLoading();
        areaPicker = AddressPicker.with(this).setCancelable(false).setDistrictInText(false).build();
        areaPicker.loadData();
        areaPicker.show(new AddressPicker.AddressPickerListener() {
            @Override
            public void onSelected(String str, Cityinfo province, Cityinfo city, Cityinfo region) {
                hideLoading();
                let_step2_area.setEditContent(str);
                // Keeps the names and ids of the chosen province, city and district. The picker's
                // display string is built without the district, so submitChange appends
                // districtName itself.
                provinceName = province.getCity_name();
                provinceId = province.getId();
                cityName = city.getCity_name();
                cityId = city.getId();
                districtName = region.getCity_name();
                districtId = region.getId();
            }

            @Override
            public void onError(String error) {
                hideLoading();
                if (!TextUtils.isEmpty(error)) {
                    showError(error);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // These two fields cannot take focus or show a cursor, so a tap reaches only the click
        // listeners set in eventOnClick.
        let_step2_bank_name.getEditText().setCursorVisible(false);
        let_step2_bank_name.getEditText().setFocusable(false);
        let_step2_bank_name.getEditText().setFocusableInTouchMode(false);

        let_step2_area.getEditText().setCursorVisible(false);
        let_step2_area.getEditText().setFocusable(false);
        let_step2_area.getEditText().setFocusableInTouchMode(false);

        // The card and phone fields get the helper's input formatting. Most readers strip spaces
        // with RegionUtils.removeSpaces before checking or sending the value.
        BankCardUtil.formatCardNoInput(let_step1_settle_no.getEditText());
        let_step1_settle_no.getEditText().setPadding(36, 5, 85, 5);//设置内容与左右的距离
        let_step1_settle_no.setFilter(500);
        BankCardUtil.formatPhoneInput(let_step1_mobileno.getEditText());
        let_step1_mobileno.setFilter(13);
    }

    // 页面点击事件处理
    @OnClick({R.id.iv_income_khmc, R.id.iv_settle_no, R.id.iv_idcard_no, R.id.iv_income_photo_quest, R.id.rl_step2_bank_name, R.id.ll_zhlx, R.id.iv_imagecode, R.id.rl_bank_img_root, R.id.btn_getsmscode, R.id.btn_tx, R.id.txt_bankhint})
    public void onClick(View view) {
        // A single handler serves all bound views. Example images open the viewer, icons open the
        // camera with an overlay, the type row opens the picker, and the submit and SMS buttons
        // validate before sending.
        switch (view.getId()) {
            // Opens the web screen with the page URL from the bankAccountURL string resource.
            case R.id.txt_bankhint:
                Bundle bundles = new Bundle();
                bundles.putString("title", "");
                bundles.putString("canps_query", getString(R.string.bankAccountURL));
                bundles.putString("intent_flag", "canps_query");
                //h5跳转界面
                goActivity("/config/path/WebViewRichTxtAct",bundles);
                break;
            case R.id.rl_step2_bank_name:
                // Only corporate accounts use the chooser from this row; the other kinds get the
                // bank name from the card-number lookup.
                if (isCorporateAccount()) {
                    openBankChooser();
                }
                break;
            // Each of these views opens the example screen for examplePhotoBody at position 0. Its
            // reply under code 600 is uploaded using the item id set here.
            case R.id.rl_bank_img_root:
            case R.id.iv_income_photo_quest:
            case R.id.btn_commit:
            case R.id.iv_yhkzm://示例图片

                bundle.putSerializable("income_choose_photoinfo", examplePhotoBody);
                currentItemId = examplePhotoBody.getItem_id();
                bundle.putInt("key_choose_position", 0);
                goActivityForResult("/npos/addMerchantInfo/ShowCardImgActivity", bundle, 600);
                break;
            case R.id.iv_settle_no:
                // The bank card photo is item 11, taken with the bank-card overlay. Its file is
                // named after the item id, and its upload fills the card number by OCR when that
                // field is empty.
                currentItemId = Integer.parseInt("11");
                setFileName("11");
                openCamera(true, Integer.parseInt("11"), CameraActivity.LayerType.BANK_CARD, 0);
                break;
            case R.id.iv_idcard_no://上传身份证
            // Both icons take item 9 with the ID-card-front overlay. Its upload fills the ID
            // number and name fields when they are empty.
            case R.id.iv_income_khmc://上传身份证
                currentItemId = Integer.parseInt("9");
                setFileName("9");
                openCamera(true, Integer.parseInt("9"), CameraActivity.LayerType.IDCARD_POSITIVE, 0);
                break;
            case R.id.ll_zhlx://账户类型
                // Merchant type "2" offers private and non-legal private, type "3" offers all
                // three through loadSettlePeriodOptions, and type "1" offers nothing.
                if ("1".equals(NposUserData.getUserDataInSP().getMerchantType())) {
                } else if ("2".equals(NposUserData.getUserDataInSP().getMerchantType())) {
                    settlePeriodList = new ArrayList<>();
                    settlePeriodList.clear();
                    SettlePeriodBean privateOption = new SettlePeriodBean();
                    privateOption.setId("0");
                    privateOption.setTitle("对私");
                    privateOption.setValue("0");
                    privateOption.setMessage("属于营业执照主体法人私人账户");
                    privateOption.setSelected(true);
                    SettlePeriodBean nonLegalPrivateOption = new SettlePeriodBean();
                    nonLegalPrivateOption.setId("1");
                    nonLegalPrivateOption.setTitle("非法人对私");
                    // onCardSelect parses the value, not the id, into settleTypeIndex. So this
                    // option selects index 2, non-legal private, even though its id is "1".
                    nonLegalPrivateOption.setValue("2");
                    nonLegalPrivateOption.setMessage("属于营业执照法人授权其他私人账户");
                    nonLegalPrivateOption.setSelected(true);

                    settlePeriodList.add(privateOption);
                    settlePeriodList.add(nonLegalPrivateOption);
                    showSettlePeriodPicker();
                } else if ("3".equals(NposUserData.getUserDataInSP().getMerchantType())) {
                    loadSettlePeriodOptions();
                    showSettlePeriodPicker();
                }
                break;
            case R.id.btn_tx://提交
                // A passing check does not send the change directly. searchBanks starts a lookup,
                // and its success callback calls submitChange.
                if (validateInput()) {
                    searchBanks();
                }
                break;
            case R.id.btn_getsmscode:
                // The phone number, without spaces, must match the pattern of a "1" followed by
                // ten digits, eleven in all. A value containing "*" skips the pattern check. The
                // captcha only needs to be non-empty.
                String mobile = RegionUtils.removeSpaces(let_step1_mobileno.getEditContent());
                String captcha = let_imagecode.getEditContent();
                if (TextUtils.isEmpty(mobile)) {
                    showError("请输入手机号");
                    return;
                } else if (!RegexUtil.matches(mobile, "^[1][0-9]\\d{9}") && !mobile.contains("*")) {
                    showError(getString(R.string.phone_msg));
                    return;
                }
                if (TextUtils.isEmpty(captcha)) {
                    showError("请输入图形验证码");
                    return;
                }
                Map<String, Object> hashMap1 = new HashMap<>();
                // The request carries captchaKey so the typed picture code can be matched to the
                // image refreshCaptcha loaded. The type value "100060" is the same one
                // submitChange sends.
                hashMap1.put("mobile_no", mobile);
                hashMap1.put("key", captchaKey);
                hashMap1.put("type", "100060");
                hashMap1.put("pic_code", captcha);
                hashMap1.put("service_type", "0");
                hashMap1.put("hmac", HmacUtil.sign(mobile + "HMAC_SALT_PLACEHOLDER"));
                smsCodePresenter.sendSmsCode(hashMap1);
                break;
            case R.id.iv_imagecode:
                refreshCaptcha();
                break;
        }
    }

    // 打开开户银行选择窗口
    private void openBankChooser() {
        // The reply comes back to onActivityResult under BANK_REQUEST_CODE, which copies the extra
        // "bank_name" into the field.
        goActivityForResult("/mp/AccountChooseBankAct", BANK_REQUEST_CODE);
    }

    private void refreshCaptcha() {
        // A new key is made for each refresh, and the old typed code is cleared so it is not sent
        // with the new key.
        captchaKey = RandomUtil.generateKey();
        let_imagecode.getEditText().setText("");
        String urlReplace = NetUtil.getReplaceUrl(ServerUrlConfig.getBaseUrl());
        // Every "front/" is removed from the base URL before "card/createPicCode?key=" and the key
        // are added. A base ending in "/front/" therefore gives ".../card/createPicCode?key="
        // followed by the key.
        urlReplace = urlReplace.replace("front/", "");
        String url = urlReplace + "card/createPicCode?key=";
        url = url + captchaKey;
        ImageLoader.loadImage(url, iv_imagecode, 0, 0);
    }

    @Override
    protected void onImageCompressed(File file, Bitmap bmp, int photo_type) {
        // Called by the photo base class with the compressed file. photo_type is passed on
        // unchanged as the upload's brId.
        localFilePath = file.getAbsolutePath();
        uploadCardImage(file.getAbsolutePath(), photo_type);
    }

    // 根据城市名称、开户行或卡号查询开户银行
    private void queryBanksByCity(String city) {
        // Every "市" is removed from the city name before sending. Corporate accounts send the
        // chosen bank name, and the other kinds send the card number without spaces.
        HashMap<String, Object> params = new HashMap<>();
        if (isCorporateAccount()) {  // 对公
            params.put("cityName", city.replace("市", ""));
            params.put("bankName", let_step2_bank_name.getEditContent());
        } else {  //对私
            params.put("cityName", city.replace("市", ""));
            params.put("account_no", RegionUtils.removeSpaces(let_step1_settle_no.getEditText().getText().toString()));
        }
        bankQueryPresenter.reqBankAndCnap(params);
    }

    // 上传图片
    private void uploadCardImage(String saveFile, int position) {
        // Remembers the path so onImageUploaded can show it in the slot once the server accepts
        // the file.
        localFilePath = saveFile;
        uploadPaths.clear();
        uploadPaths.add(saveFile);

        Map<String, String> params = new HashMap<>();
        params.put("filePath", saveFile);
        params.put("ocrChannelCode", ocrChannelCode);//银行Ocr识别
        // The item or position number is sent as a decimal string, for example 11 becomes "11".
        params.put("brId", position + "");
        ocrPresenter.uploadImages(uploadPaths, params);
    }

    // 通过结算卡 查询银行
    private void checkSettleAccountNo() {
        // The card number is sent without spaces, and the answer arrives in
        // onSettleAccountChecked.
        Map<String, Object> params = new HashMap<>();
        params.put("settleAccountNo", RegionUtils.removeSpaces(let_step1_settle_no.getEditContent()));
        settleAccountPresenter.checkSettleAccountNo(params);
    }

    @Override
    public void onImageUploaded(UploadImgInfo info) {
        // Routes a successful upload on currentItemId. Item 11 is the bank card, 23 the account
        // permit, 43 the settlement authorization and 9 the ID card.
        if (info.getHeader().getSucceed()) {
            // The OCR account number always goes to cardAccountNo. It fills the card field, and
            // starts the bank lookup, only when the field is empty and the number passes the card
            // check, so a typed number is kept. Private accounts also show the photo in the single
            // slot.
            if (currentItemId == 11) {      // 结算卡
                bankCardFileName = info.getBody().getFileName();
                cardAccountNo = info.getBody().getAccountNo();
                ivSettleNo.setVisibility(View.GONE);
                if (isPersonalAccount()) {
                    examplePhotoBody.setFilaPath(localFilePath);
                    examplePhotoBody.setService_pic_name(info.getBody().getFileName());
                    iv_yhkzm.setImageURI(Uri.fromFile(new File(examplePhotoBody.getFilaPath())));//图片地址
                    btn_commit.setVisibility(View.GONE);
                    ivIncomePhotoQuest.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(let_step1_settle_no.getEditContent())) {
                    let_step1_settle_no.setEditContent(BankCardUtil.formatCardNo(info.getBody().getAccountNo()));
                    String cardNo = RegionUtils.removeSpaces(let_step1_settle_no.getEditContent());
                    if (BankCardUtil.isValidBankCardNo(cardNo)) {
                        checkSettleAccountNo();
                    }
                }
            } else if (currentItemId == 23) {     // 开户许可证
                // The permit is shown in the single slot, and the upload prompts are hidden.
                openAccPermitFileName = info.getBody().getFileName();
                examplePhotoBody.setFilaPath(localFilePath);
                examplePhotoBody.setService_pic_name(info.getBody().getFileName());
                iv_yhkzm.setImageURI(Uri.fromFile(new File(examplePhotoBody.getFilaPath())));//图片地址
                btn_commit.setVisibility(View.GONE);
                ivIncomePhotoQuest.setVisibility(View.GONE);
            } else if (currentItemId == 43) {   // 结算授权书
                settleAuthFileName = info.getBody().getFileName();
            } else if (currentItemId == 9) {   //身份证上传
                ivIncomeKhmc.setVisibility(View.GONE);
                ivIdcardNo.setVisibility(View.GONE);
                if (TextUtils.isEmpty(letIdcardNo.getEditContent())) {
                    letIdcardNo.setEditContent(info.getBody().getIdCardNo());
                }
                if (TextUtils.isEmpty(letKhmc.getEditContent())) {
                    letKhmc.setEditContent(info.getBody().getName());
                }
            }

            // For non-legal private accounts, with item 11 status on, the grid entry for this item
            // takes the path and the server name, and the grid is refreshed. With the status off,
            // only item 43 is shown, in the single slot.
            if (isNonLegalPersonAccount()) {
                if (merAccInfo.isItem11Status()) {
                    int size = photoBodies.size();
                    for (int i = 0; i < size; i++) {
                        if (photoBodies.get(i).getItem_id() == currentItemId) {
                            photoBodies.get(i).setFilaPath(localFilePath);
                            photoBodies.get(i).setService_pic_name(info.getBody().getFileName());
                            photoAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                } else {
                    if (currentItemId == 43) {
                        settleAuthFileName = info.getBody().getFileName();
                        examplePhotoBody.setFilaPath(localFilePath);
                        examplePhotoBody.setService_pic_name(info.getBody().getFileName());
                        iv_yhkzm.setImageURI(Uri.fromFile(new File(examplePhotoBody.getFilaPath())));//图片地址
                        btn_commit.setVisibility(View.GONE);
                        ivIncomePhotoQuest.setVisibility(View.GONE);
                    }

                }
            }

        } else {
            // A failed upload shows the server message and keeps the stored file names, so
            // validateInput still reports the missing photo.
            ToastUtils.show(info.getHeader().getErrMsg());
        }
    }

    // 建立短信倒计时
    public void createSmsTimer() {
        // Counts down 60 seconds in one-second ticks. The button stays disabled and shows the
        // whole seconds left; for example, 42500 ms left shows 42. onFinish enables it again.
        smsTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btn_getsmscode.setEnabled(false);
                btn_getsmscode.setText("重新获取(" + millisUntilFinished / 1000 + ")");
                btn_getsmscode.setTextColor(getResources().getColor(R.color.white));
            }

            @Override
            public void onFinish() {
                btn_getsmscode.setEnabled(true);
                btn_getsmscode.setText("重新获取");
                btn_getsmscode.setTextColor(getResources().getColor(R.color.white));
            }
        };
    }

    @Override
    public void onSmsCodeResult(SendSMSCodeInfo info) {
        // The server message is shown on success and on failure, but the countdown starts only on
        // success.
        showError(info.getHeader().getErrMsg());
        if (!info.getHeader().getSucceed()) {
            return;
        }
        // 倒计时60s
        if (smsTimer == null) {
            createSmsTimer();
        }
        smsTimer.start();
    }

    @Override
    public void onSmsSendFailed() {
        // A new captcha is loaded after a failed send, so the user must read and type a new
        // picture code.
        refreshCaptcha();
        showError("短信获取异常、请稍后重试");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from updating the button after the screen is destroyed.
        if (smsTimer != null) {
            smsTimer.cancel();
        }
    }

    // 进入下一步校验输入
    private boolean validateInput() {
        // Checks in this order: photos first, then the account name, the card number, the bank,
        // the area, and for private kinds the phone, the captcha and the SMS code. The first
        // failure shows its message and returns false.
        if (isPersonalAccount() || isNonLegalPersonAccount()) {
            // With item 11 status off, the bank card photo is not required for private or
            // non-legal accounts.
            if (merAccInfo.isItem11Status() ? TextUtils.isEmpty(bankCardFileName) : false) {
                showError("请上传有效的银行卡照片");
                return false;
            }
        }

        if (isCorporateAccount()) {  // 对公
            if (TextUtils.isEmpty(openAccPermitFileName)) {
                showError("请上传开户许可证照片");
                return false;
            }
        }
        if (isNonLegalPersonAccount()) {   // 非法人对私
            if (TextUtils.isEmpty(settleAuthFileName)) {
                showError("请上传结算授权书照片");
                return false;
            }
        }
        if (isCorporateAccount() || isNonLegalPersonAccount()) {  //对公或者非法人对私需要输入开户名称
            // Trimming makes a name made only of spaces count as empty.
            if (TextUtils.isEmpty(letKhmc.getEditContent().trim())) {
                showError("请输入开户名称");
                return false;
            }
        }
        // 结算卡号
        String settleCardNo = RegionUtils.removeSpaces(let_step1_settle_no.getEditContent());
        // This checks only that the number is present; the card-format check runs in the focus and
        // click listeners.
        if (TextUtils.isEmpty(settleCardNo)) {
            showError("请输入合法结算卡号");
            return false;
        }
        // 开户银行
        String cBankName = let_step2_bank_name.getEditContent();
        if (TextUtils.isEmpty(cBankName)) {
            showError("请选择开户行");
            return false;
        }
        // 开户地区
        if (merAccInfo.isItem15Status()) {
            String area = let_step2_area.getEditContent();
            if (TextUtils.isEmpty(area)) {
                showError("请选择开户地区");
                return false;
            }
        }
        //对私和非法人对私需要判断
        if (isPersonalAccount() || isNonLegalPersonAccount()) {
            // 手机号码
            String mobileNo = RegionUtils.removeSpaces(let_step1_mobileno.getEditContent());
            // The SMS code only needs to be non-empty here; its match is left to the change
            // request.
            String imageCodes = let_imagecode.getEditContent();
            if (TextUtils.isEmpty(mobileNo)) {
                showError("请输入手机号");
                return false;
            } else if (!RegexUtil.matches(mobileNo, "^[1][0-9]\\d{9}") && !mobileNo.contains("*")) {
                showError(getString(R.string.phone_msg));
                return false;
            }
            if (TextUtils.isEmpty(imageCodes)) {
                showError("请输入图形验证码");
                return false;
            }
            if (TextUtils.isEmpty(let_smsCode.getEditContent())) {
                showError("请输入短信验证码");
                return false;
            }
        }
        return true;
    }

    private void searchBanks() {
        // 查询所相应的开户行
        if (merAccInfo.isItem15Status()) {
            queryBanksByCity(cityName);
        } else {
            if (itemPrayerMap.containsKey("7")) {
                String province = RegionUtils.getCityName(itemPrayerMap.get("7").getContent());
                queryBanksByCity(province);
            } else {
                showError("数据配置错误");
            }
        }
    }

    private void submitChange() {
        // The change request goes out as one "data" string built from signParams, together with
        // type "100060"; its answer comes in showSubmitResult.
        Map<String, Object> params = new HashMap<>();
        HashMap<String, String> signParams = new HashMap<>();
        signParams.put("cardNo", RegionUtils.removeSpaces(let_step1_settle_no.getEditContent()));
        signParams.put("mobileNo", RegionUtils.removeSpaces(let_step1_mobileno.getEditContent()));
        signParams.put("merchantNo", NposUserData.getUserDataInSP().getEntity_id());
        signParams.put("verifyCode", let_smsCode.getEditContent());
        // The old ID number and name come from items "6" and "2". A missing item gives "" instead
        // of failing.
        String idCardNo = itemPrayerMap.get("6") == null ? "" : itemPrayerMap.get("6").getContent();
        String nName = itemPrayerMap.get("2") == null ? "" : itemPrayerMap.get("2").getContent();
        signParams.put("idCred", idCardNo);
        signParams.put("name", RegionUtils.formatValue(nName));
        signParams.put("bankName", RegionUtils.formatValue(bankName));
        if (merAccInfo.isItem15Status()) {
            // With item 15 status on, the address is the area text, "-", and the district name.
            // For example, area "P C" and district "D" give "P C-D". Otherwise the region is taken
            // from item "7".
            signParams.put("zhAddress", RegionUtils.formatValue(let_step2_area.getEditContent() + "-" + districtName));
        } else {
            signParams.put("zhAddress", RegionUtils.formatValue(RegionUtils.extractRegion(itemPrayerMap.get("7").getContent())));
        }
        // This check comes after some values are put but before anything is sent. An empty code
        // from the lookup therefore ends the flow with a message.
        if (TextUtils.isEmpty(cnapsNo)) {
            showError("该地区找不到该开户银行");
            return;
        }
        signParams.put("cnapsNo", cnapsNo);
        signParams.put("cardAccountNo", cardAccountNo);
        // Both card fields use the OCR number from the bank card upload, not the typed one. They
        // are empty if no card photo was uploaded.
        signParams.put("cardNoId", CardNoEncoder.encode(cardAccountNo));
        signParams.put("cardFileName", bankCardFileName);
        signParams.put("channelCode", ocrChannelCode);
        signParams.put("accountType", RegionUtils.formatValue(accountType));
        signParams.put("lawyerSettleType", lawyerSettleType);
        if (isCorporateAccount()) {
            signParams.put("openAccPermitName", openAccPermitFileName);//开户许可证名称
        }
        if (isNonLegalPersonAccount()) {
            signParams.put("cardFileName", bankCardFileName);//银行卡名称
            signParams.put("settleAuthorizeName", settleAuthFileName);//结算授权书名称
        }
        signParams.put("newName", RegionUtils.formatValue(letKhmc.getEditContent()));//姓名
        signParams.put("newIdCardNo", letIdcardNo.getEditContent());//身份证号

        // Each entry is appended as "key=value&" in HashMap iteration order, which is not sorted,
        // and the trailing "&" stays. For example, two entries a=1 and b=2 give "a=1&b=2&" or
        // "b=2&a=1&". The string and the map both go to buildSignedParams.
        String temp = "";
        for (Map.Entry<String, String> keyValue : signParams.entrySet()) {
            temp += keyValue.getKey() + "=" + keyValue.getValue() + "&";
        }
        String data = CommonUtils.buildSignedParams(temp, signParams);
        params.put("data", data);
        params.put("type", "100060");
        submitPresenter.loadAddress(params);
    }

    @Override
    public void onSettleAccountChecked(CheckSettleAccountNoInfo info) {
        // On success, the body text becomes the bank name. On failure, the field is cleared, so
        // validateInput blocks submission until a lookup succeeds or a bank is chosen.
        if (info.getHeader().getSucceed()) {
            let_step2_bank_name.setEditContent(info.getBody());
        } else {
            let_step2_bank_name.setEditContent("");
            showError(info.getHeader().getErrMsg());
        }
    }

    @Override
    public void showBankAndCnap(BankAndCnapInfo info) {
        // A success whose body parses to null clears both values and still calls submitChange,
        // which then stops because cnapsNo is empty.
        if (info.getHeader().getSucceed()) {
            BankAndCnapInfo.BodyBean body = BankInfoParser.parse(info.getBody());
            if (body != null) {
                bankName = body.getBank_name();
                cnapsNo = body.getCnaps_no();
            } else {
                bankName = "";
                cnapsNo = "";
            }
            submitChange();
        } else {
            showError(info.getHeader().getErrMsg());
            bankName = "";
            cnapsNo = "";
        }
    }

    @Override
    public void showSubmitResult(String msg) {
        // The message is shown for any result, and this screen and MyServerSettleActivity are both
        // finished through the event-bus helper.
        showError(msg);
        EventBusHelper.getInstance().finishActivities(new Class[]{ChangeCardActivity.class, MyServerSettleActivity.class});
    }

    @Override
    public void showMbpChannelInfo(AutoMbpChannelInfo info) {
        // A null reply or a failed header leaves ocrChannelCode as it was.
        if (info == null) {
            return;
        }
        if (info.getHeader().getSucceed()) {
            ocrChannelCode = info.getBody().getOcr();
        }
    }

    private void showSettlePeriodPicker() {
        // The picker is built on each call with the current list and preselects settleTypeIndex as
        // a string. The choice is written into tvSettleType and passed to onCardSelect.
        settlePeriodPicker = SettlePeriodPickerBuilder
                .with(this)
                .setData(settlePeriodList)
                .setDefaultSelectValue(settleTypeIndex + "")
                .setTargetView(tvSettleType)
                .setOnSelectListener(this)
                .Build();
        settlePeriodPicker.show();
    }

    private void loadSettlePeriodOptions() {
        // Three options whose values "0", "1" and "2" match the settleTypeIndex codes for private,
        // corporate and non-legal private.
        settlePeriodList = new ArrayList<>();
        settlePeriodList.clear();
        SettlePeriodBean privateOption = new SettlePeriodBean();
        privateOption.setId("0");
        privateOption.setTitle("对私");
        privateOption.setValue("0");
        privateOption.setMessage("属于营业执照主体法人私人账户");
        privateOption.setSelected(true);
        SettlePeriodBean corporateOption = new SettlePeriodBean();
        corporateOption.setId("1");
        corporateOption.setTitle("对公");
        corporateOption.setValue("1");
        corporateOption.setMessage("属于营业执照主体对公账户");
        corporateOption.setSelected(false);
        SettlePeriodBean nonLegalPrivateOption = new SettlePeriodBean();
        nonLegalPrivateOption.setId("2");
        nonLegalPrivateOption.setTitle("非法人对私");
        nonLegalPrivateOption.setValue("2");
        nonLegalPrivateOption.setMessage("属于营业执照法人授权其他私人账户");
        nonLegalPrivateOption.setSelected(true);

        settlePeriodList.add(privateOption);
        settlePeriodList.add(corporateOption);
        settlePeriodList.add(nonLegalPrivateOption);
    }

    @Override
    public void onCardSelect(SettlePeriodBean settlePeriodBean) {
        // A null choice is ignored. Otherwise the value is parsed into the index, and the layout
        // refresh clears every input field, so switching kinds discards all entries.
        if (settlePeriodBean != null) {
            selectedSettlePeriod = settlePeriodBean;
            // Integer.valueOf throws on a non-numeric value; every option built in this class uses
            // "0", "1" or "2".
            settleTypeIndex = Integer.valueOf(selectedSettlePeriod.getValue());
            refreshLayoutForType();
        }
    }

    private void refreshLayoutForType() {
        // Maps the index to the kind: 0 gives "对私"/"1", 1 gives "对公"/"1", and 2 gives "对私"/"0".
        // For example, index 2 makes isNonLegalPersonAccount true. Any other index leaves the
        // previous kind unchanged.
        if (settleTypeIndex == 0) {            // 对私
            accountType = "对私";
            lawyerSettleType = "1";
        } else if (settleTypeIndex == 1) {     // 对公
            accountType = "对公";
            lawyerSettleType = "1";
        } else if (settleTypeIndex == 2) {     // 非法人对私
            accountType = "对私";
            lawyerSettleType = "0";
        }

        // The name field is reset to empty and editable before the kind-specific part. Only the
        // corporate branch locks it again.
        letKhmc.setEditContent("");
        letKhmc.getEditText().setEnabled(true);//启用输入框
        letKhmc.getEditText().setFocusable(true);//输入框可以获取焦点
        letKhmc.getEditText().setFocusableInTouchMode(true);
        txt_bankhint.setVisibility(View.GONE);
        tvSettleType.setText(MerchantUtil.getAccountLabel(lawyerSettleType, accountType));

        // 对私设置

        if (isPersonalAccount()) {
            // For private accounts, the single image area and the bank hint appear only when item
            // 11 status is on, and the example slot uses item 11.
            rl_bank_img_root.setVisibility(merAccInfo.isItem11Status() ? View.VISIBLE : View.GONE);
            tvPhotoTitle.setText("  银行卡正面照");
            txt_bankhint.setVisibility(merAccInfo.isItem11Status() ? View.VISIBLE : View.GONE);
            rlSgv.setVisibility(View.GONE);
            let_step1_settle_no.getEditText().setHint("请输入新的结算卡号");
            ivSettleNo.setVisibility(View.VISIBLE);
            let_step1_settle_no.setEditContent("");
            let_step2_bank_name.setEditContent("");
            let_step2_area.setEditContent("");
            let_step1_mobileno.setEditContent("");//手机号

            let_imagecode.setEditContent("");//图形验证码
            let_smsCode.setEditContent("");
            letIdcardNo.setEditContent("");
            // Takes the example slot from list entry 11. If the list has no such entry,
            // examplePhotoBody keeps whatever it held before.
            if (null != exampleList && !exampleList.isEmpty()) {
                for (MerAccInfo.BodyBean.ItemExampleListBean itemExample : exampleList) {
                    if (11 == itemExample.getItem_id()) {
                        PhotoInfo.Body pb = new PhotoInfo.Body();
                        pb.setPhoto_address(itemExample.getPhoto_address());
                        pb.setItem_id(itemExample.getItem_id());
                        pb.setItem_name(itemExample.getItem_name());
                        pb.setRemark(itemExample.getRemark());
                        pb.setPhoto(itemExample.getPhoto());
                        pb.setExampleGridImg_id(IconResolver.getGridImgId(itemExample.getItem_id()));
                        pb.setExampleBigImg_id(IconResolver.getBigImgId(itemExample.getItem_id()));
                        pb.setExampleSmallImg_id(IconResolver.getSmallImgId(itemExample.getItem_id()));
                        examplePhotoBody = pb;
                    }
                }
                showExampleImage(examplePhotoBody);
            }
        }
        // 对公设置
        if (isCorporateAccount()) {
            // Corporate accounts use the permit example, item 23, in the single slot, and hide the
            // card-photo icon, so no card OCR runs for them.
            ivIncomeKhmc.setVisibility(View.GONE);
            rl_bank_img_root.setVisibility(View.VISIBLE);
            tvPhotoTitle.setText("开户许可证明");
            rlSgv.setVisibility(View.GONE);

            let_step1_settle_no.getEditText().setHint("请输入新的结算卡号");
            ivSettleNo.setVisibility(View.GONE);


            letKhmc.setEditContent("");
            // When item "38" exists, the name is filled from it and locked against editing and
            // focus.
            if (itemPrayerMap.get("38") != null) {
                String mKhm = itemPrayerMap.get("38").getContent();
                Logger.d("==========mKhm::" + mKhm);
                letKhmc.setEditContent(mKhm);
                letKhmc.getEditText().setEnabled(false);//禁用输入框
                letKhmc.getEditText().setFocusable(false);//输入框不能获取焦点
                letKhmc.getEditText().setFocusableInTouchMode(false);
            }

            let_step1_settle_no.setEditContent("");
            let_step2_bank_name.setEditContent("");
            let_step2_area.setEditContent("");
            let_step1_mobileno.setEditContent("");
            let_imagecode.setEditContent("");
            let_smsCode.setEditContent("");

            for (MerAccInfo.BodyBean.ItemExampleListBean itemExample : exampleList) {
                if (23 == itemExample.getItem_id()) {
                    PhotoInfo.Body pb = new PhotoInfo.Body();
                    pb.setPhoto_address(itemExample.getPhoto_address());
                    pb.setItem_id(itemExample.getItem_id());
                    pb.setItem_name(itemExample.getItem_name());
                    pb.setRemark(itemExample.getRemark());
                    pb.setPhoto(itemExample.getPhoto());
                    pb.setExampleGridImg_id(IconResolver.getGridImgId(itemExample.getItem_id()));
                    pb.setExampleBigImg_id(IconResolver.getBigImgId(itemExample.getItem_id()));
                    pb.setExampleSmallImg_id(IconResolver.getSmallImgId(itemExample.getItem_id()));
                    examplePhotoBody = pb;
                }
            }
            showExampleImage(examplePhotoBody);
        }
        // 非法人对私值设置
        if (isNonLegalPersonAccount()) {
            rl_bank_img_root.setVisibility(View.GONE);
            rlSgv.setVisibility(View.VISIBLE);
            ivSettleNo.setVisibility(View.VISIBLE);
            ivIncomeKhmc.setVisibility(View.VISIBLE);
            letKhmc.setEditContent("");
            let_step1_settle_no.setEditContent("");
            let_step2_bank_name.setEditContent("");
            let_step2_area.setEditContent("");
            let_step1_mobileno.setEditContent("");//手机号
            let_imagecode.setEditContent("");//图形验证码
            let_smsCode.setEditContent("");
            // With item 11 status on, non-legal accounts get a grid of the example entries for
            // items 11 and 43. With it off, they get the single slot with item 43.
            if (merAccInfo.isItem11Status()) {
                rl_bank_img_root.setVisibility(View.GONE);
                rlSgv.setVisibility(View.VISIBLE);
                photoBodies = new ArrayList<>();
                for (MerAccInfo.BodyBean.ItemExampleListBean itemExample : exampleList) {
                    // && binds before ||, so entry 43 is taken whatever the status, and entry 11
                    // only when the status is on; this branch already requires it to be on.
                    if (merAccInfo.isItem11Status() && 11 == itemExample.getItem_id() || 43 == itemExample.getItem_id()) {
                        PhotoInfo.Body pb = new PhotoInfo.Body();
                        pb.setPhoto_address(itemExample.getPhoto_address());
                        pb.setItem_id(itemExample.getItem_id());
                        pb.setItem_name(itemExample.getItem_name());
                        pb.setRemark(itemExample.getRemark());
                        pb.setPhoto(itemExample.getPhoto());
                        pb.setExampleGridImg_id(IconResolver.getGridImgId(itemExample.getItem_id()));
                        pb.setExampleBigImg_id(IconResolver.getBigImgId(itemExample.getItem_id()));
                        pb.setExampleSmallImg_id(IconResolver.getSmallImgId(itemExample.getItem_id()));
                        photoBodies.add(pb);
                    }
                }
                photoAdapter.setList(photoBodies);
            } else {
                rl_bank_img_root.setVisibility(View.VISIBLE);
                tvPhotoTitle.setText("结算授权书照");
                rlSgv.setVisibility(View.GONE);
                for (MerAccInfo.BodyBean.ItemExampleListBean itemExample : exampleList) {
                    if (43 == itemExample.getItem_id()) {
                        PhotoInfo.Body body = new PhotoInfo.Body();
                        body.setPhoto_address(itemExample.getPhoto_address());
                        body.setItem_id(itemExample.getItem_id());
                        body.setItem_name(itemExample.getItem_name());
                        body.setRemark(itemExample.getRemark());
                        body.setPhoto(itemExample.getPhoto());
                        body.setExampleGridImg_id(IconResolver.getGridImgId(itemExample.getItem_id()));
                        body.setExampleBigImg_id(IconResolver.getBigImgId(itemExample.getItem_id()));
                        body.setExampleSmallImg_id(IconResolver.getSmallImgId(itemExample.getItem_id()));
                        examplePhotoBody = body;
                    }
                }
                showExampleImage(examplePhotoBody);

            }
        }
        // Rows shared by all kinds: the name row for corporate and non-legal accounts, the ID row
        // only for non-legal ones, and the phone, captcha and SMS rows for the two private kinds,
        // matching what validateInput checks.
        rlKhmc.setVisibility(isCorporateAccount() || isNonLegalPersonAccount() ? View.VISIBLE : View.GONE);
        rlIdcardNo.setVisibility(isNonLegalPersonAccount() ? View.VISIBLE : View.GONE);
        rlStep1SettleNo.setVisibility(View.VISIBLE);
        rlStep1Mobileno.setVisibility(isPersonalAccount() || isNonLegalPersonAccount() ? View.VISIBLE : View.GONE);
        llImageCodeContainer.setVisibility(isPersonalAccount() || isNonLegalPersonAccount() ? View.VISIBLE : View.GONE);
        llSmscodeContainer.setVisibility(isPersonalAccount() || isNonLegalPersonAccount() ? View.VISIBLE : View.GONE);
    }

    private void showExampleImage(PhotoInfo.Body body) {
        // Shows the example image and the upload prompts again; a successful upload hides the
        // prompts.
        btn_commit.setVisibility(View.VISIBLE);
        ivIncomePhotoQuest.setVisibility(View.VISIBLE);
        iv_yhkzm.setImageResource(body.getExampleGridImg_id());//示例图片
    }

    public boolean isPersonalAccount() {
        // Private needs both values, so "对私" with any lawyerSettleType other than "1" or "0"
        // belongs to none of the three kinds.
        return (accountType.equals("对私") && lawyerSettleType.equals("1"));
    }

    public boolean isCorporateAccount() {
        // Corporate depends only on accountType; lawyerSettleType is not checked.
        if (accountType.equals("对公")) {
            return true;
        }
        return false;
    }

    public boolean isNonLegalPersonAccount() {
        // Non-legal private is "对私" with "0". It cannot overlap with private, which needs "1".
        return (lawyerSettleType.equals("0") && accountType.equals("对私"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies are handled; a cancelled chooser or viewer changes nothing.
        if (RESULT_OK == resultCode) {
            if (requestCode == BANK_REQUEST_CODE) {     // 开户银行选择返回
                if (data == null) {
                    return;
                }
                String bankName = data.getStringExtra("bank_name");
                let_step2_bank_name.setEditContent(bankName);
            } else if (requestCode == 600 && resultCode == RESULT_OK) {
                // The returned file path is uploaded under the currentItemId set before the
                // example screen opened.
                Bundle bundle = data.getExtras();
                bundle.getInt("income_choose_photo_itemid");
                // 图片上传
                String imageFile = bundle.getString("income_chooseimage_filepath_key");
                uploadCardImage(imageFile, currentItemId);
            }
        }
    }


    @Override
    public void onSheetPhotoItemClick(int position) {
        // Index 0 picks from the gallery and 1 opens the camera, both naming the file after
        // currentItemId; other indexes do nothing.
        switch (position) {
            case 0:
                setFileName(String.valueOf(currentItemId));
                pickImage(true, currentItemId);
                break;
            case 1:
                setFileName(String.valueOf(currentItemId));
                captureImage(true, currentItemId);
                break;
        }
    }
}
