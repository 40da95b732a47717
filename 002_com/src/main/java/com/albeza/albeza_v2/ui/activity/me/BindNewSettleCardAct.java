/*
 * Collects and submits a new private settlement card for a name and ID number that were already
 * certified. The shared fields fill in step by step. Picking a bank sets bankCode, and picking a
 * city sets cityName and also asks the server for the card's bank name. The branch button needs
 * both the card number and the city, and fills the branch name and interbank number from the
 * chosen row. The image code keyed by picCodeKey has to be typed before an SMS code is sent to
 * mobile. submit checks the required fields in order, stops at the first failing one, and on
 * success finishes the screen.
 */
package com.albeza.albeza_v2.ui.activity.me;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.albeza_v2.adapter.SubBankAdapter;
import com.albeza.albeza_v2.api.NetUtil;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.bankcard.BankAndCnapPresenter;
import com.albeza.albeza_v2.bankcard.BankNamePresenter;
import com.albeza.albeza_v2.bankcard.BindNewSettleCardPresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.common.lib.bean.Cityinfo;
import com.albeza.albeza_v2.bean.SendSMSCodeInfo;
import com.albeza.albeza_v2.bean.SubBankInfo;
import com.albeza.albeza_v2.sms.SendSmsCodePresenter;
import com.albeza.albeza_v2.ui.view.CustomButton;
import com.albeza.albeza_v2.util.AddressPicker;
import com.albeza.albeza_v2.util.ServerUrlConfig;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.common.lib.crypto.HmacUtil;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.BankCardUtil;
import com.albeza.common.lib.utils.RandomUtil;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.shop_library.image.ImageLoader;
import com.albeza.shop_library.view.LabelEditText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds a new settlement card to the agent's verified name: the open bank (picked, or found from
 * the card number and city), the branch and its interbank number (reqBankAndCnap), the image code
 * and the SMS code sent to the login mobile; submits with bindNewSettleCard.
 */
@Route(path = "/me/BindNewSettleCardAct")
public class BindNewSettleCardAct extends BaseMvpActivity {

    /**
     * Matched in onActivityResult to pick out the bank picker's result.
     */
    private static final int REQUEST_BANK = 1;

    /**
     * initView uses these views right away, so they have to be bound to the layout by then;
     * otherwise its first call throws NullPointerException.
     */
    LabelEditText let_name;
    LabelEditText let_id_number;
    HorizontalItemView hiv_account_type;
    ImageView iv_right_icon;
    RelativeLayout rl_open_bank;
    TextView tv_open_bank;
    EditText et_open_bank;
    LabelEditText let_card_no;
    LabelEditText let_branch_bank_name;
    LabelEditText let_open_phone;
    HorizontalItemView hiv_open_area;
    EditText let_open_zh;
    LabelEditText let_interbank_number;
    ImageView iv_open_zh;
    LabelEditText let_imagecode;
    ImageView iv_imagecode;
    TextView tv_changeimagecode;
    LabelEditText let_smsCode;
    HorizontalItemView hiv_login_mobile;
    TextView tvBottomDesc;
    View view_one;
    View view_two;
    CustomButton cbtnConfirm;
    CustomButton cbtnGetGetsmscode;

    /**
     * Empty until the bank picker returns; a bank name found from the card number does not set it,
     * so submit can send it empty.
     */
    private String bankCode = "";
    /**
     * Set only by the address picker; findBranches refuses to run while it is empty.
     */
    private String cityName = "";
    /**
     * Taken from the extras, else the stored login mobile; both the SMS request and submit send
     * it.
     */
    private String mobile;
    /**
     * A new random key for each image; the SMS request sends it with the typed code, so the server
     * can match the code to the image shown.
     */
    private String picCodeKey;

    @Override
    protected int getContentView() {
        return R.layout.activity_bind_new_settle_card;
    }

    @Override
    protected String setTitle() {
        return "添加结算卡";
    }

    @Override
    protected void initView() {
        // Name and ID come from AuthBindCardAct's extras, so the certified values are filled in
        // already.
        let_name.setEditContent(bundle.getString("name"));
        let_id_number.setEditContent(bundle.getString("idCardNo"));
        mobile = bundle.getString("mobile");
        // A missing or empty extra falls back to the stored login mobile.
        if (TextUtils.isEmpty(mobile)) {
            mobile = NposUserData.getInstance().getMobilephone();
        }
        // Only a masked form is shown; the full number stays in mobile for the requests.
        hiv_login_mobile.setRightText(BankCardUtil.maskMobile(mobile));
        hiv_account_type.setRightText("对私");
        // Loads the first image code, so the user can ask for an SMS code without tapping refresh
        // first.
        refreshImageCode();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void eventOnClick() {
        // The picked bank comes back in onActivityResult.
        rl_open_bank.setOnClickListener(v -> goActivityForResult("/me/SelectBankActivity", REQUEST_BANK));
        hiv_open_area.setOnClickListener(v -> AddressPicker.with(this).build().show(new AddressPicker.AddressPickerListener() {
            @Override
            public void onSelected(String region, Cityinfo province, Cityinfo city, Cityinfo district) {
                // Only the city name is kept for the server queries; the full region text is just
                // shown.
                cityName = city.getCity_name();
                hiv_open_area.setRightText(region);
                // Retries the bank-name lookup with the new city; it returns at once if no card
                // number has been entered yet.
                findBankName();
            }

            @Override
            public void onError(String errorMsg) {
                // An empty message shows nothing.
                if (!TextUtils.isEmpty(errorMsg)) {
                    showError(errorMsg);
                }
            }
        }));
        iv_open_zh.setOnClickListener(v -> findBranches());
        iv_imagecode.setOnClickListener(v -> refreshImageCode());
        tv_changeimagecode.setOnClickListener(v -> refreshImageCode());
        cbtnGetGetsmscode.setOnClickListener(v -> sendSmsCode());
        cbtnConfirm.setOnClickListener(v -> submit());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing intent leaves the bank and bankCode unchanged.
        if (requestCode == REQUEST_BANK && resultCode == RESULT_OK && data != null) {
            bankCode = data.getStringExtra("bankCode");
            showBankName(data.getStringExtra("bankName"));
        }
    }

    /**
     * Both views show the name; submit reads and sends the text view's text.
     */
    private void showBankName(String bankName) {
        tv_open_bank.setText(bankName);
        et_open_bank.setText(bankName);
    }

    private String cardNo() {
        // Spaces are removed, so a grouped entry such as 1234 5678 9012 is used as 123456789012.
        return let_card_no.getEditContent().replace(" ", "");
    }

    /** With the card number and the city known, the server names the card's bank. */
    private void findBankName() {
        if (TextUtils.isEmpty(cardNo())) {
            return;
        }
        new BankNamePresenter(TAG, this).load(cardNo(), cityName, new Callbacks.ResultCallback<String>() {
            @Override
            public void onSuccess(String tag, String data) {
                // An empty answer keeps whatever bank is already shown.
                if (!TextUtils.isEmpty(data)) {
                    showBankName(data);
                }
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                showError(errorMsg);
            }
        });
    }

    /** The branches of the card's bank in the city, to pick one with its interbank number. */
    private void findBranches() {
        // Both values are query parameters, so the branches are not requested without them.
        if (TextUtils.isEmpty(cardNo()) || TextUtils.isEmpty(cityName)) {
            showError("请先输入银行卡号并选择开户地区");
            return;
        }
        new BankAndCnapPresenter(TAG, this).load(cardNo(), cityName, new Callbacks.ResultCallback<List<SubBankInfo.DataBean>>() {
            @Override
            public void onSuccess(String tag, List<SubBankInfo.DataBean> data) {
                SubBankAdapter adapter = new SubBankAdapter(BindNewSettleCardAct.this, data, R.layout.item_sub_bank);
                new AlertDialog.Builder(BindNewSettleCardAct.this).setTitle("选择开户支行").setAdapter(adapter, (dialog, which) -> {
                    // A pick copies the branch name into the branch edit field and its label
                    // field, and its interbank number into the third field.
                    SubBankInfo.DataBean branch = adapter.getItem(which);
                    let_open_zh.setText(branch.getBank_name());
                    let_branch_bank_name.setEditContent(branch.getBank_name());
                    let_interbank_number.setEditContent(branch.getCnaps_no());
                }).show();
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                showError(errorMsg);
            }
        });
    }

    private void refreshImageCode() {
        // A new key invalidates any code typed for the old image, so the field is cleared as well.
        picCodeKey = RandomUtil.generateKey();
        let_imagecode.setEditContent("");
        // The base URL's front/ segment is dropped and the picture-code path appended, with the
        // key as the query value.
        String url = NetUtil.getReplaceUrl(ServerUrlConfig.getBaseUrl()).replace("front/", "") + "card/createPicCode?key=";
        ImageLoader.loadImage(url + picCodeKey, iv_imagecode, 0, 0);
    }

    private void sendSmsCode() {
        String imageCode = let_imagecode.getEditContent().trim();
        if (TextUtils.isEmpty(imageCode)) {
            showError("请输入图形验证码");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("mobile_no", mobile);
        params.put("key", picCodeKey);
        params.put("type", "100060");
        params.put("pic_code", imageCode);
        params.put("service_type", "0");
        // The hmac is computed from mobile joined with a constant string, so a different mobile
        // gives a different signature.
        params.put("hmac", HmacUtil.sign(mobile + "YOUR_HMAC_SALT"));
        new SendSmsCodePresenter(TAG, this).load(params, new Callbacks.ResultCallback<SendSMSCodeInfo>() {
            @Override
            public void onSuccess(String tag, SendSMSCodeInfo data) {
                ToastUtils.show("验证码已发送");
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                showError(errorMsg);
                // A failure also replaces the image and clears the typed code, so the next try
                // uses a new key and a new code.
                refreshImageCode();
            }
        });
    }

    private void submit() {
        String name = let_name.getEditContent().trim();
        String cardNo = cardNo();
        String branchName = let_open_zh.getText().toString().trim();
        String smsCode = let_smsCode.getEditContent().trim();
        // Checks run in this order and stop at the first failure, so only one error shows at a
        // time.
        if (TextUtils.isEmpty(name)) {
            showError("请输入姓名");
            return;
        }
        if (!BankCardUtil.isValidBankCardNo(cardNo)) {
            showError("请输入正确的银行卡号");
            return;
        }
        // The bank only has to show a name, whether picked or looked up; bankCode itself is not
        // checked.
        if (TextUtils.isEmpty(tv_open_bank.getText())) {
            showError("请选择开户银行");
            return;
        }
        if (TextUtils.isEmpty(branchName)) {
            showError("请选择开户支行");
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            showError("请输入短信验证码");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("accountName", name);
        params.put("idCardNo", let_id_number.getEditContent().trim());
        // Fixed to PRIVATE, matching the 对私 account type shown in initView.
        params.put("accountType", "PRIVATE");
        params.put("accountNo", cardNo);
        params.put("bankName", tv_open_bank.getText().toString());
        params.put("bankCode", bankCode);
        params.put("cityName", cityName);
        params.put("branchBankName", branchName);
        // The interbank number and the open phone are not checked and go as entered, possibly
        // empty.
        params.put("cnapsNo", let_interbank_number.getEditContent().trim());
        params.put("openPhone", let_open_phone.getEditContent().trim());
        params.put("mobile", mobile);
        params.put("smsCode", smsCode);
        new BindNewSettleCardPresenter(TAG, this).load(params, new Callbacks.ResultCallback<String>() {
            @Override
            public void onSuccess(String tag, String data) {
                ToastUtils.show("结算卡绑定成功");
                // Back leads past the certification step, because AuthBindCardAct finished itself
                // before opening this screen.
                finish();
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                showError(errorMsg);
            }
        });
    }
}
