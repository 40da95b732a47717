/*
 * Two-request forgotten-password flow: the user enters a phone number and the code shown in a
 * server-generated image, requests an SMS code, then submits that code for verification. Each
 * image load makes a new random key, and the SMS request sends that key with the typed image code,
 * so both must come from the same load. A successful SMS send starts a 60-second lockout on the
 * request button. A successful verification opens the reset screen with the phone number and the
 * value returned in the response body.
 */
package com.albeza.albeza_v2.ui.activity.resterpwd;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.crypto.HmacUtil;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.RandomUtil;
import com.albeza.common.lib.utils.RegexUtil;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.albeza_v2.api.NetUtil;
import com.albeza.albeza_v2.bean.SendSMSCodeInfo;
import com.albeza.albeza_v2.bean.VerifySMSCodeInfo;
import com.albeza.albeza_v2.mvp.sms.SmsCodePresenter;
import com.albeza.albeza_v2.mvp.sms.CardAuthView;
import com.albeza.albeza_v2.mvp.password.VerifySmsPresenter;
import com.albeza.albeza_v2.mvp.password.VerifySmsView;
import com.albeza.albeza_v2.util.ServerUrlConfig;
import com.albeza.albeza_v2.util.ActivityInjector;
import com.albeza.albeza_v2.ui.view.CustomButton;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.image.ImageLoader;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/resterpwd/forgetpwd_act")
@RequiresPresenter({SmsCodePresenter.class, VerifySmsPresenter.class})
public class ForgetPwdActivity extends BaseMvpActivity implements CardAuthView, VerifySmsView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    // Bound to R.id.et_pwd but used as the image-code input; both button handlers read it and
    // loadCaptcha clears it.
    @BindView(R.id.et_pwd)
    EditText etxtImagecode;
    @BindView(R.id.ivew_code)
    ImageView ivewCode;
    @BindView(R.id.et_captcha)
    EditText etCaptcha;
    @BindView(R.id.cbtn_get_captcha)
    CustomButton cbtn_get_captcha;

    @InjectPresenter
    SmsCodePresenter sendSmsPresenter;
    @InjectPresenter
    VerifySmsPresenter verifySmsPresenter;
    // 验证码倒计时
    private CountDownTimer countDownTimer;
    private String phone = "";// 手机号
    private String pwdText = "";
    /**
     * 输入的图形验证码
     */
    private String picCode = "";
    /**
     * 输入的短信验证码
     */
    private String smsCode = "";


    private boolean pending = false;
    // Key of the image currently shown; replaced on every loadCaptcha, so an SMS request always
    // sends the key of the latest image.
    private String picKey = "";

    private Map<String, Object> params = new HashMap<>();

    @Override
    protected void initView() {
        ActivityInjector.inject(this);
    }

    @Override
    protected void initData() {
        // The first image is fetched during setup, so picKey is filled before the user can request
        // an SMS.
        loadCaptcha();
    }

    @Override
    protected String setTitle() {
        return "忘记密码";
    }

    @Override
    protected void eventOnClick() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_forget_pwd;
    }


    @OnClick({R.id.cbtn_get_captcha, R.id.btn_tonext, R.id.ivew_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cbtn_get_captcha:
                requestSmsCode();
                break;
            case R.id.btn_tonext:
                // All inputs are reread on each tap, so the phone sent for verification and later
                // forwarded is whatever the field holds at submit time.
                phone = etPhone.getText().toString().trim();
                pwdText = etxtImagecode.getText().toString().trim();
                picCode = etxtImagecode.getText().toString().trim();
                smsCode = etCaptcha.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showError("请输入手机号");
                    return;
                }
                // Needs a leading 1 followed by exactly ten more digits, for 11 in all.
                // Any input containing "*" skips this check.
                if (!RegexUtil.matches(phone, "^[1][0-9]\\d{9}") && !phone.contains("*")) {
                    showError(getString(R.string.phone_msg));
                    return;
                }
                // The image code is checked here even though the verify request below does not
                // send it.
                if (TextUtils.isEmpty(picCode)) {
                    showError("请输入图形验证码！");
                    return;
                }
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtils.show("请输入短信验证码");
                    return;
                }
                // Same shared map as the SMS request; clearing it drops mobile_no, key, pic_code
                // and the rest, so only these three keys are sent.
                params.clear();
                params.put("mobile", phone);
                params.put("code", smsCode);
                params.put("type", "100021");// 重置登录密码
                verifySmsPresenter.verifySmsCode(params);
                break;
            case R.id.ivew_code:
                loadCaptcha();
                break;
        }
    }

    /**
     * 加载图形验证码
     */
    private void loadCaptcha() {
        // New key per load; the server receives it in the image URL and again in the SMS request.
        picKey = RandomUtil.generateKey();
        // Clearing the typed code keeps an answer for an old image from being sent with the new
        // key.
        etxtImagecode.setText("");
        // String.replace removes every "front/" in the processed base URL before the picture path
        // is appended; for a base ending in "front/", the result ends in "card/createPicCode?key="
        // followed by the new key.
        ImageLoader.loadImage(NetUtil.getReplaceUrl(ServerUrlConfig.getBaseUrl())
                .replace("front/", "") + "card/createPicCode?key=" + picKey, ivewCode, 0, 0);
    }

    /**
     * 获取短信
     */
    private void requestSmsCode() {
        phone = etPhone.getText().toString().trim();
        picCode = etxtImagecode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showError("请输入手机号");
            return;
        }
        // Same phone and image-code checks as the submit path, repeated because this button can be
        // pressed before submit.
        if (!RegexUtil.matches(phone, "^[1][0-9]\\d{9}") && !phone.contains("*")) {
            showError(getString(R.string.phone_msg));
            return;
        }
        if (TextUtils.isEmpty(picCode)) {
            showError("请输入图形验证码！");
            return;
        }
        params.clear();
        params.put("mobile_no", phone);
        params.put("key", picKey);
        params.put("type", "100021");
        params.put("pic_code", picCode);
        params.put("service_type", "0");
        // The hmac is computed over the phone number with a fixed string appended, so it changes
        // whenever the number does.
        params.put("hmac", HmacUtil.sign(phone + "HMAC_SALT_PLACEHOLDER"));
        sendSmsPresenter.sendSmsCode(params);
    }

    @Override
    public void onSmsCodeResult(SendSMSCodeInfo result) {
        // The server message is shown before the success check, so it appears on both outcomes.
        showError(result.getHeader().getErrMsg());
        if (!result.getHeader().getSucceed()) {
            return;
        }
        // The timer is built once, on the first success, and reused after that; calling start()
        // after a lockout ends begins a new 60-second run.
        if (countDownTimer == null) {
            initCountDownTimer();
        }
        countDownTimer.start();
    }

    @Override
    public void onSmsSendFailed() {
        // A failed send reloads the image, which also clears the typed code and issues a new key,
        // so the old image code cannot be reused.
        loadCaptcha();
        showError("短信获取异常、请稍后重试");
    }


    public void initCountDownTimer() {
        // 60000 ms in total with a 1000 ms tick; with 42300 ms left, integer division gives a
        // label of "重新获取(42)". The button stays disabled until onFinish enables it again.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                cbtn_get_captcha.setEnabled(false);
                cbtn_get_captcha.setText("重新获取" + "(" + millisUntilFinished / 1000 + ")");
                cbtn_get_captcha.setTextColor(getResources().getColor(R.color.white));
                cbtn_get_captcha.setBackground(mContext.getResources().getDrawable(R.drawable.btn_select_sms_style));
            }

            @Override
            public void onFinish() {
                cbtn_get_captcha.setEnabled(true);
                cbtn_get_captcha.setText("重新获取");
                cbtn_get_captcha.setTextColor(getResources().getColor(R.color.white));
                cbtn_get_captcha.setBackground(mContext.getResources().getDrawable(R.drawable.btn_select_sms_style));
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps pending ticks from touching the button after the activity is gone; the
        // timer is still null if no SMS was ever sent successfully.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onVerifyResult(VerifySMSCodeInfo verifySMSCodeInfo) {
        // As in onSmsCodeResult, the message is shown whatever the outcome.
        showError(verifySMSCodeInfo.getHeader().getErrMsg());
        if (!verifySMSCodeInfo.getHeader().getSucceed()) {
            return;
        }
        // phone holds the number from the last submit tap; the response body is forwarded under
        // "captcha", with a flag that tells the reset screen which flow it serves.
        bundle = new Bundle();
        bundle.putString("mobileNo", phone);
        bundle.putString("captcha", verifySMSCodeInfo.getBody());
        bundle.putString("intent_flag", "FORGOT_LOGIN_PASSWORD");
        goActivity("/resterpwd/resterpwd_act", bundle);
    }

}
