/*
 * Collects bank card, holder, ID and phone details, loads a captcha image, requests an SMS code
 * and submits a card authentication request through two injected presenters. Taps on the captcha
 * image, the SMS button and the submit button all enter onViewClicked, which dispatches to
 * refreshImageCode, requestSmsCode or submitCardAuth. The captcha key picCodeKey is generated when
 * the image loads and is sent back with the SMS request, so an image must be loaded before a code
 * is requested. Both requests reuse one params map, cleared before each fill. The presenter
 * callbacks onSmsCodeResult, onSmsSendFailed and showAuthResult drive the countdown, the captcha
 * reload and the result dialog.
 */
package com.albeza.albeza_v2.ui.activity.me;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.crypto.CardNoEncoder;
import com.albeza.common.lib.crypto.HmacUtil;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.BankCardUtil;
import com.albeza.common.lib.utils.RandomUtil;
import com.albeza.common.lib.utils.RegexUtil;
import com.albeza.albeza_v2.api.NetUtil;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.bean.CreditCardRealNameInfo;
import com.albeza.albeza_v2.bean.SendSMSCodeInfo;
import com.albeza.albeza_v2.mvp.sms.SmsCodePresenter;
import com.albeza.albeza_v2.mvp.cardauth.CardAuthPresenter;
import com.albeza.albeza_v2.mvp.cardauth.CardAuthView;
import com.albeza.albeza_v2.util.ServerUrlConfig;
import com.albeza.albeza_v2.util.CommonUtils;
import com.albeza.albeza_v2.ui.view.CommonCustomDialog;
import com.albeza.albeza_v2.ui.view.CustomButton;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.image.ImageLoader;
import com.albeza.shop_library.view.LabelEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * 卡片认证
 */
@RequiresPresenter(value = {SmsCodePresenter.class, CardAuthPresenter.class})
@Route(path = "/me/CardManagerAuthAct")
public class CardManagerAuthAct extends BaseMvpActivity implements com.albeza.albeza_v2.mvp.sms.CardAuthView, CardAuthView {
    @BindView(R.id.lrt_card_no)
    LabelEditText lrtCardNo;//银行卡号
    @BindView(R.id.lrt_name)
    LabelEditText lrtName;//姓名
    @BindView(R.id.lrt_id_card_no)
    LabelEditText lrtIdCardNo;//身份证号
    @BindView(R.id.lrt_phone)
    LabelEditText lrtPhone;//相关银行预留手机
    @BindView(R.id.input_imagetxt)
    TextView inputImagetxt;
    @BindView(R.id.etxt_imagecode)
    EditText etxtImagecode;
    @BindView(R.id.ivew_code)
    ImageView ivewCode;
    @BindView(R.id.rl_modify_paypwd)
    RelativeLayout rlModifyPaypwd;
    @BindView(R.id.txt_msgcode)
    TextView txtMsgcode;
    @BindView(R.id.et_captcha)
    EditText etCaptcha;
    @BindView(R.id.tv_get_captcha)
    TextView tvGetCaptcha;
    @BindView(R.id.cbtn_get_captcha)
    CustomButton cbtn_get_captcha;
    @BindView(R.id.rl_login_msgcode)
    RelativeLayout rlLoginMsgcode;
    @BindView(R.id.btn_start_testing)
    Button btnStartTesting;


    @InjectPresenter
    SmsCodePresenter smsPresenter;
    @InjectPresenter
    CardAuthPresenter cardAuthPresenter;

    // Created on the first successful SMS send, reused for later sends, and cancelled in
    // onDestroy.
    private CountDownTimer countDownTimer;
    // Random key for the captcha image now on screen; it is replaced on every refresh and sent as
    // "key" with the SMS request.
    private String picCodeKey = "";
    // Shared by the SMS and the authentication requests; each request clears it before filling, so
    // no entries carry over from the other call.
    private Map<String, Object> params;
    private String cardNo;//银行卡号
    private String holderName;//持卡人姓名
    private String idCardNo;//身份证号
    private String phone;//手机号
    private String imageCode;//图形验证码
    private String smsCode;//短信验证码

    // Every input field starts as an empty string, so no read before the first submit sees null.
    public CardManagerAuthAct() {
        params = new HashMap<>();

        cardNo = "";//银行卡号
        holderName = "";//持卡人姓名
        idCardNo = "";//身份证号
        phone = "";//手机号
        imageCode = "";//图形验证码
        smsCode = "";//短信验证码
    }

    @Override
    protected String setTitle() {
        return "卡片认证";
    }

    @Override
    protected void initData() {
        // Loading a captcha during data initialization also sets picCodeKey before any SMS request
        // can be made.
        refreshImageCode();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void eventOnClick() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_card_manager_auth;
    }


    // One handler serves all three bound click targets; the view binding wraps each listener in a
    // debouncing listener.
    @OnClick({R.id.ivew_code, R.id.cbtn_get_captcha,  R.id.btn_start_testing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivew_code:
                refreshImageCode();
                break;
            case R.id.cbtn_get_captcha:
                requestSmsCode();
                break;
            case R.id.btn_start_testing:
                submitCardAuth();
                break;
        }
    }

    /**
     * 加载图形验证码
     */
    private void refreshImageCode() {
        // A fresh key for each load ties the server-side captcha to this image, and clearing the
        // input keeps an answer typed for the old image from being sent.
        picCodeKey = RandomUtil.generateKey();
        etxtImagecode.setText("");
        // Removes "front/" from the processed base URL and appends the captcha path, giving the
        // processed base + "card/createPicCode?key=" + key.
        String mUrl = NetUtil.getReplaceUrl(ServerUrlConfig.getBaseUrl())
                .replace("front/", "") + "card/createPicCode?key=";

        ImageLoader.loadImage(mUrl + picCodeKey, ivewCode, 0, 0);
    }

    //请求短信验证码
    private void requestSmsCode() {
        // Checks run in order: phone present, phone format, captcha present. The first failure
        // shows a message and returns without sending anything.
        phone = lrtPhone.getEditContent().trim();
        imageCode = etxtImagecode.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            showError("请输入银行预留手机号");
            return;
        }
        // The pattern needs 11 digits starting with 1, so "1" followed by ten digits passes and a
        // ten-digit entry fails. Any value containing "*" skips the format check, so masked
        // numbers are accepted.
        if (!RegexUtil.matches(phone, "^[1][0-9]\\d{9}$") && !phone.contains("*")) {
            showError(getString(R.string.phone_msg));
            return;
        }
        if (TextUtils.isEmpty(imageCode)) {
            showError("请输入图形验证码");
            return;
        }

        String type = "100031";
        params.clear();
        params.put("mobile_no", phone);
        params.put("key", picCodeKey);
        params.put("type", type);
        params.put("pic_code", imageCode);
        params.put("service_type", "0");
        // The hmac is computed over the phone number followed by a fixed suffix, so it changes
        // whenever the phone changes.
        String signSource = phone + "YOUR_HMAC_SALT";
        String hmac = HmacUtil.sign(signSource);
        params.put("hmac", hmac);
        smsPresenter.sendSmsCode(params);
    }

    /**
     * 卡片认证提交
     */
    private void submitCardAuth() {
        cardNo = lrtCardNo.getEditContent().trim();
        holderName = lrtName.getEditContent().trim();
        // A lowercase x in the ID number is upper-cased, so an ID ending in x is sent ending in X.
        idCardNo = lrtIdCardNo.getEditContent().trim().replace("x", "X");
        phone = lrtPhone.getEditContent().trim();
        imageCode = etxtImagecode.getText().toString().trim();
        smsCode = etCaptcha.getText().toString().trim();

        // Checks run card number present, card number valid, name, ID, phone, phone format,
        // captcha, SMS code. The ID is only checked for being non-empty, and the first failure
        // shows a message and returns.
        if (TextUtils.isEmpty(cardNo)) {
            showError("请输入银行卡号");
            return;
        }

        if (!BankCardUtil.isValidBankCardNo(cardNo)) {
            showError("请输入正确的银行卡号");
            return;
        }
        if (TextUtils.isEmpty(holderName)) {
            showError("请输入持卡人姓名");
            return;
        }
        if (TextUtils.isEmpty(idCardNo)) {
            showError("请输入身份证号");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            showError("请输入银行预留手机号");
            return;
        }
        if (!RegexUtil.matches(phone, "^[1][0-9]\\d{9}$") && !phone.contains("*")) {
            showError(getString(R.string.phone_msg));
            return;
        }
        if (TextUtils.isEmpty(imageCode)) {
            showError("请输入图形验证码");
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            showError("请输入短信验证码！");
            return;
        }


        // The order number is the current time in milliseconds as a decimal string, so two submits
        // within the same millisecond get the same value.
        String orderNo = String.valueOf(System.currentTimeMillis());

        params.clear();
        params.put("merchantNo", NposUserData.getUserDataInSP().getEntity_id());
        params.put("orderNo", orderNo);
        params.put("cardNo", cardNo);
        params.put("cardNoId", CardNoEncoder.encode(cardNo));
        params.put("name", holderName);
        params.put("idCred", idCardNo);
        params.put("mobileNo", phone);
        params.put("verifyCode", smsCode);
        params.put("bizName", "PURCHASE");

        String signSource = "";
        // Appends every current entry as key=value& in HashMap iteration order, which is not
        // insertion order. For example, entries a→1 and b→2 give "a=1&b=2&" or "b=2&a=1&", always
        // with a trailing "&".
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            signSource += entry.getKey() + "=" + entry.getValue() + "&";
        }
        // The signing string is built before "data" and "type" are added, so neither of them is
        // part of it.
        params.put("data", CommonUtils.buildSignedParams(signSource, params));
        String type = "100031";
        params.put("type", type);
        hideLoading();
        cardAuthPresenter.authCard(params);
    }

    @Override
    public void onSmsCodeResult(SendSMSCodeInfo result) {
        // The server's message is shown on success and on failure alike.
        showError(result.getHeader().getErrMsg());
        //失败则不开始倒计时
        if (!result.getHeader().getSucceed()) {
            return;
        }
        // Only the first success creates the timer; later successes call start() on the same
        // instance, which restarts the 60-second count.
        if (countDownTimer == null) {
            startCountDown();
        }
        countDownTimer.start();
    }

    public void startCountDown() {
        // Runs 60 s with one tick per second, and the label shows whole seconds by integer
        // division, so 59999 ms left gives "59s". The button stays disabled while ticking, and
        // onFinish re-enables it with the retry label.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                cbtn_get_captcha.setEnabled(false);
                cbtn_get_captcha.setText(millisUntilFinished / 1000 + "s");
                cbtn_get_captcha.setTextColor(getResources().getColor(R.color.white));
                cbtn_get_captcha.setBackground(mContext.getResources().getDrawable(R.drawable.btn_select_style));
            }

            @Override
            public void onFinish() {
                cbtn_get_captcha.setEnabled(true);
                cbtn_get_captcha.setText("重新获取");
                cbtn_get_captcha.setTextColor(getResources().getColor(R.color.white));
                cbtn_get_captcha.setBackground(mContext.getResources().getDrawable(R.drawable.btn_select_style));
            }
        };
    }

    @Override
    public void onSmsSendFailed() {
        // A failed send reloads the captcha, so the next attempt uses a new key and a new image.
        refreshImageCode();
        showError("短信获取异常、请稍后重试");
    }


    @Override
    public void showAuthResult(CreditCardRealNameInfo result) {
        // On failure a non-cancellable dialog appears whose OK listener has an empty body, and the
        // activity stays open. On success the server message is shown and the screen closes.
        if (!result.getHeader().getSucceed()) {
            CommonCustomDialog commonCustomDialog = CommonCustomDialog.with(mContext)
                    .setTitles(mContext.getResources().getString(R.string.dialog_title))
                    .setMessage("卡片认证失败！")
                    .setOneButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
            commonCustomDialog.setCancelable(false);
            if (commonCustomDialog != null && !commonCustomDialog.isShowing()) {
                commonCustomDialog.show();
            }
            return;
        }
        showError(result.getHeader().getErrMsg());
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so that no tick touches the button after the screen is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
