/*
 * Drives the phone sign-up screen. The user enters a phone number, password, picture captcha and
 * SMS code; the screen first asks for an SMS code, then registers, then logs in straight away.
 * Both buttons go through submitForm, which checks the fields in a fixed order and fills the
 * shared requestParams map for either SmsCodePresenter or RegisterPresenter. The presenters answer
 * through the view callbacks: onSmsCodeResult starts a 60-second resend countdown, onSmsSendFailed
 * swaps the captcha, and onRegisterResult hands the kept phone and password to LoginPresenter,
 * whose showLoginSuccess opens the main route. captchaKey ties the captcha picture to the SMS
 * request, so each refresh replaces both.
 */
package com.albeza.albeza_v2.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.crypto.HmacUtil;
import com.albeza.common.lib.crypto.KeyHolder;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.RandomUtil;
import com.albeza.common.lib.utils.RegexUtil;
import com.albeza.common.lib.utils.SpanUtils;
import com.albeza.albeza_v2.api.NetUtil;
import com.albeza.albeza_v2.bean.RegisterInfo;
import com.albeza.albeza_v2.bean.SendSMSCodeInfo;
import com.albeza.albeza_v2.mvp.captcha.CaptchaImageView;
import com.albeza.albeza_v2.mvp.register.RegisterPresenter;
import com.albeza.albeza_v2.mvp.register.RegisterView;
import com.albeza.albeza_v2.mvp.sms.CardAuthView;
import com.albeza.albeza_v2.mvp.sms.SmsCodePresenter;
import com.albeza.albeza_v2.login.LoginPresenter;
import com.albeza.albeza_v2.login.LoginView;
import com.albeza.albeza_v2.util.ServerUrlConfig;
import com.albeza.albeza_v2.ui.view.CustomButton;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.image.ImageLoader;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册界面
 */
@Route(path = "/login/loginapp_register")
@RequiresPresenter(value = {LoginPresenter.class, SmsCodePresenter.class, RegisterPresenter.class})
public class RegisterAct extends BaseMvpActivity implements CaptchaImageView, RegisterView, CardAuthView, LoginView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_del_all)
    ImageView ivDelAll;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.etxt_imagecode)
    EditText etxtImagecode;
    @BindView(R.id.ivew_code)
    ImageView ivewCode;
    @BindView(R.id.et_captcha)
    EditText etCaptcha;
    @BindView(R.id.tv_get_captcha)
    TextView tvGetCaptcha;
    @BindView(R.id.cbtn_get_captcha)
    CustomButton cbtn_get_captcha;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.cb_xy)
    CheckedTextView cbXy;
    @BindView(R.id.tv_xieyi_user)
    TextView tvXieyiUser;
    @BindView(R.id.ll_user_aggrement)
    LinearLayout llUserAggrement;
    // Random key made on each captcha refresh; the picture is requested under it and it is sent
    // back as "key" with the typed pic_code, so a new picture always comes with a new key.
    private String captchaKey = "";
    // One map reused by both requests; submitForm clears it first so SMS fields never travel with
    // a registration and the other way round.
    private Map<String, Object> requestParams = new HashMap<>();
    // Created on the first successful SMS send and reused afterwards; onDestroy cancels it.
    private CountDownTimer countDownTimer;

    @InjectPresenter
    SmsCodePresenter smsPresenter;

    @Override
    protected void initView() {
        // Loads a first captcha picture as the views are set up.
        refreshCaptcha();
    }

    @Override
    protected void eventOnClick() {

    }

    @Override
    protected void initData() {
        // These fields must be set before setupAgreementText, because buildAgreementTitle and both
        // link handlers read them; an empty agreementTitle would drop the first link text.
        agreementTitle = "用户协议";
        serviceAgreementUrl = mContext.getString(R.string.ServiceAgreementURL);
        privacyPolicyTitle = "隐私政策";
        privacyUpdateTime = "2022年1月4日 17:47:25";
        privacyPolicyUrl = mContext.getString(R.string.PrivacyPolicyURL);
        setupAgreementText();
    }

    // While true, the next eye click reveals the password and shows the open icon; every click
    // flips it, so odd clicks reveal and even clicks mask.
    private boolean passwordVisible = true;
    @BindView(R.id.login_eye)
    ImageView login_eye;

    @Override
    protected int getContentView() {
        return R.layout.activity_register;
    }

    // Values captured by the last submitForm call; onRegisterResult logs in with these, not with
    // whatever the fields hold when the reply arrives.
    private String phone = "", passwordText = "", imageCode = "", smsCode = "";
    private String agreementTitle = "", serviceAgreementUrl = "";
    private String privacyPolicyTitle = "", privacyUpdateTime = "", privacyPolicyUrl = "";

    @InjectPresenter
    RegisterPresenter registerPresenter;

    @Override
    protected String setTitle() {
        return "注册";
    }

    @OnClick({R.id.login_eye, R.id.iv_del_all, R.id.ivew_code,
            R.id.cbtn_get_captcha, R.id.cb_xy, R.id.btn_register})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_del_all:
                // Clears the field and the cached phone together.
                etPhone.setText("");
                phone = "";
                break;
            case R.id.login_eye:
                if (passwordVisible) {//密码可见
                    login_eye.setImageDrawable(getResources().getDrawable(R.mipmap.icon_open));
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Keeps the cursor at the end of the text after the transformation is swapped.
                    etPwd.setSelection(etPwd.getText().toString().length());
                    passwordVisible = !passwordVisible;
                } else {//密码不可见
                    login_eye.setImageDrawable(getResources().getDrawable(R.mipmap.icon_home_today_ayes_nolook));
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPwd.setSelection(etPwd.getText().toString().length());
                    passwordVisible = !passwordVisible;
                }
                break;
            case R.id.ivew_code:
                refreshCaptcha();
                break;
            case R.id.cb_xy:
                // Flips the box by hand and mirrors the new state into the static
                // agreementChecked; submitForm reads the box itself.
                agreementChecked = !cbXy.isChecked();
                cbXy.setChecked(agreementChecked);
                break;
            case R.id.cbtn_get_captcha:
                submitForm(0);//获取短信验证码
                break;
            case R.id.btn_register:
                submitForm(1);//注册
                break;

        }
    }

    /**
     * 获取图形验证码
     */
    private void refreshCaptcha() {
        // A fresh key means a new picture, so the typed answer is cleared along with it.
        captchaKey = RandomUtil.generateKey();
        etxtImagecode.setText("");
        // The image endpoint sits beside the "front/" path rather than under it: a base of
        // x/front/ becomes x/card/createPicCode?key= followed by the key.
        String imageCodeUrl = NetUtil.getReplaceUrl(ServerUrlConfig.getBaseUrl()).replace("front/", "");
        imageCodeUrl += "card/createPicCode?key=";
        ImageLoader.loadImage(imageCodeUrl + captchaKey, ivewCode, 0, 0);
    }

    @Override
    public void onCaptchaRefreshed(byte[] imageBytes) {
        Logger.d("<---注册图形验证码刷新了--->");
        // Shows a captcha delivered as raw bytes by decoding them into a bitmap.
        ivewCode.setImageBitmap(android.graphics.BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length));
    }

    // type 0 asks for an SMS code and type 1 registers. Checks run in this order and stop at the
    // first failure with an error message: phone empty, phone format, password empty, password
    // format, picture code empty, then the SMS code for type 1 only.
    private void submitForm(int type) {
        phone = etPhone.getText().toString().trim();
        passwordText = etPwd.getText().toString().trim();
        imageCode = etxtImagecode.getText().toString().trim();
        if (1 == type) {
            // The SMS code is read only for registration; on a type 0 call smsCode keeps its last
            // value.
            smsCode = etCaptcha.getText().toString().trim();
        }
        if (TextUtils.isEmpty(phone)) {
            showError("请输入手机号");
            return;
        }
        // Eleven digits starting with 1: "1", any digit, then nine more digits. 12345678901
        // passes; a ten-digit number or one starting with 2 fails.
        if (!RegexUtil.matches(phone, "^[1][0-9]\\d{9}$")) {
            showError(getString(R.string.phone_msg));
            return;
        }
        if (TextUtils.isEmpty(passwordText)) {
            showError(getString(R.string.password_msg));
            return;
        }
        // 6 to 20 characters that are not all digits, not all letters and not all symbols:
        // "abc123" passes, "123456" and "abcdef" fail, and a 5-character mix fails on length.
        if (!RegexUtil.matches(passwordText, "^(?![\\d]+$)(?![a-zA-Z]+$)(?![^\\da-zA-Z]+$).{6,20}$")) {
            showError(getString(R.string.pwd_check_hint));
            return;
        }
        // The picture code is required for both types, although only the SMS request sends it.
        if (TextUtils.isEmpty(imageCode)) {
            showError("请输入图形验证码");
            return;
        }
        if (1 == type) {
            if (TextUtils.isEmpty(smsCode)) {
                showError("请输入短信验证码！");
                return;
            }
        }
        requestParams.clear();
        if (type == 0) {
            requestParams.put("mobile_no", phone);
            requestParams.put("key", captchaKey);
            requestParams.put("type", "100010");
            requestParams.put("pic_code", imageCode);
            requestParams.put("service_type", "0");
            // Signature computed by HmacUtil.sign over the phone followed by a fixed suffix.
            requestParams.put("hmac", HmacUtil.sign(phone + "HMAC_SALT_PLACEHOLDER"));
            smsPresenter.sendSmsCode(requestParams);
        } else {
            // The agreement box blocks registration only while its row is visible; a hidden row
            // skips the check.
            if (llUserAggrement.getVisibility() == View.VISIBLE) {
                if (!cbXy.isChecked()) {
                    showError("请先阅读并同意协议");
                    return;
                }
            }
            // The password is sent encrypted; if encryption throws, the method returns without
            // sending anything or showing a message.
            String encryptPwdStr = "";
            try {
                // 加密平台密码
                encryptPwdStr = KeyHolder.encrypt(passwordText);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            requestParams.put("mobile", phone);
            requestParams.put("password", encryptPwdStr);
            requestParams.put("code", smsCode);
            requestParams.put("agreementType", "1,2");
            hideLoading();
            //注册
            registerPresenter.register(requestParams);
        }
    }

    @Override
    public void onRequestFinished() {

    }

    @Override
    public void onRegisterResult(RegisterInfo registerInfo) {
        // A failed header shows the server's message and stops. Success logs in with the phone and
        // plain password kept by submitForm, not the encrypted form sent to register.
        if (!registerInfo.getHeader().getSucceed()) {
            showError(registerInfo.getHeader().getErrMsg());
            return;
        }
        Logger.d("注册成功的手机号码--->" + registerInfo);
        //登录
        loginAfterRegister(phone, passwordText);
    }

    private void loginAfterRegister(String mobilePhone, String pwd) {
        // The JPush registration ID goes with the login, with an empty third argument.
        String registerId = JPushInterface.getRegistrationID(mContext);
        loginPresenter.login(mobilePhone, pwd, "", registerId);
    }


    @Override
    public void onSmsCodeResult(SendSMSCodeInfo sendsmscodeinfo) {

        // The server message is shown for success and failure alike; only success starts the
        // countdown.
        showError(sendsmscodeinfo.getHeader().getErrMsg());
        if (!sendsmscodeinfo.getHeader().getSucceed()) {
            return;
        }

        // Created on the first success and reused. The button is disabled during the countdown, so
        // start is reached again only after onFinish.
        if (null == countDownTimer) {
            createCountDownTimer();
        }
        countDownTimer.start();
    }

    /**
     * 重新获取验证码计时器
     */
    public void createCountDownTimer() {
        // 60 000 ms in total with a tick every 1 000 ms. The label shows whole seconds left by
        // integer division, so 59 400 ms reads "重新获取(59)".
        countDownTimer = new CountDownTimer(60
                * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabling on each tick keeps the button off for the whole countdown, so no
                // second SMS request can start.
                cbtn_get_captcha.setEnabled(false);
                cbtn_get_captcha.setText("重新获取(" + millisUntilFinished
                        / 1000 + ")");
                cbtn_get_captcha.setTextColor(getResources().getColor(R.color.white));
                cbtn_get_captcha.setBackground(mContext.getResources().getDrawable(R.drawable.btn_select_sms_style));
            }

            @Override
            public void onFinish() {
                // Re-enables the button with a plain retry label.
                cbtn_get_captcha.setEnabled(true);
                cbtn_get_captcha.setText("重新获取");
                cbtn_get_captcha.setTextColor(getResources().getColor(R.color.white));
                cbtn_get_captcha.setBackground(mContext.getResources().getDrawable(R.drawable.btn_select_sms_style));
            }
        };
    }

    @Override
    public void onSmsSendFailed() {
        // A failed send swaps to a new picture and key, so the user retries with a fresh captcha.
        refreshCaptcha();
        showError("短信获取异常、请稍后重试");
    }


    @InjectPresenter
    LoginPresenter loginPresenter;

    @Override
    public void showLoginSuccess(String entity) {
        // Reached after the automatic login; finishing means back does not return to registration.
        goActivity("/config/path/main");
        finish();
    }

    /**
     * 用户协议UI初始化
     */
    private void setupAgreementText() {
        // Builds the agreement line: a clickable 《用户协议》 title, the word 及, then a clickable
        // 《隐私政策》, each in its own colour at size 12.
        SpannableStringBuilder serviceTextTxt = new SpanUtils().append(buildAgreementTitle())
                .setSpans(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        // Does nothing when no service agreement URL is set.
                        if (TextUtils.isEmpty(serviceAgreementUrl)) {
                            return;
                        }
                        String title = agreementTitle;
                        String url = serviceAgreementUrl;
                        // The URL travels under "canps_query" with an empty title to the rich-text
                        // web page route.
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "");
                        bundle.putString("canps_query", url);
                        bundle.putString("intent_flag", "canps_query");
                        goActivity("/config/path/WebViewRichTxtAct", bundle);
                    }
                })
                .setForegroundColor(getResources().getColor(R.color.color_0774E4))
                .setFontSize(12, true)
                .setForegroundColor(getResources().getColor(R.color.color_0774E4))
                .setFontSize(12, true)
                .append("及")
                .setForegroundColor(getResources().getColor(R.color.unify_txt_gravy2))
                .setFontSize(12, true)
                .append("《隐私政策》").setSpans(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        // Unlike the service link, an empty privacy URL still opens the page, with
                        // an empty address.
                        String url = TextUtils.isEmpty(privacyPolicyUrl) ? "" : privacyPolicyUrl;
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "");
                        bundle.putString("canps_query", url);
                        bundle.putString("intent_flag", "canps_query");
                        goActivity("/config/path/WebViewRichTxtAct", bundle);
                    }
                }).setForegroundColor(getResources().getColor(R.color.color_0774E4))
                .setFontSize(12, true)
                .create();
        tvXieyiUser.setText(serviceTextTxt);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        tvXieyiUser.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private String buildAgreementTitle() {
        // Example: "用户协议" becomes "《用户协议》 " with a trailing space before 及; an empty title gives
        // an empty string.
        return !TextUtils.isEmpty(agreementTitle) ? "《" + agreementTitle + "》 " : "";
    }

    // Static, so the last checked state outlives this screen instance; only the cb_xy click writes
    // it.
    public static boolean agreementChecked = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they no longer update the button after the screen is gone.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }
}
