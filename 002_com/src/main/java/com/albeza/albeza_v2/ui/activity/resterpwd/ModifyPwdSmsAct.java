/*
 * Runs two requests in order. requestSmsCode needs the picture code shown under the random picKey
 * and texts the new number; confirm then sends the old number and encrypted password from the
 * bundle with the new number and SMS code. picKey links the picture on screen to the SMS request,
 * so it is replaced whenever the picture reloads, including after a failed SMS request. A
 * 60-second timer locks the code button after each accepted request and is cancelled with the
 * activity. On a successful change the stored user is removed and the login route opens.
 */
package com.albeza.albeza_v2.ui.activity.resterpwd;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.crypto.HmacUtil;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ActivityUtils;
import com.albeza.common.lib.utils.EventBusHelper;
import com.albeza.common.lib.utils.RandomUtil;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.albeza_v2.api.NetUtil;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.SendSMSCodeInfo;
import com.albeza.albeza_v2.bean.UserUpdateMobilephoneInfo;
import com.albeza.albeza_v2.sms.SendSmsCodePresenter;
import com.albeza.albeza_v2.sms.UpdateMobilephonePresenter;
import com.albeza.albeza_v2.ui.activity.LoginAppAct;
import com.albeza.albeza_v2.util.ServerUrlConfig;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.image.ImageLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改登录手机: after ChangePass1Act checked the login password (extras mobileNo, encpassword,
 * intent_flag UPDATE_LOGIN_MOBILE_PHONE), the new phone number and its SMS code change the login
 * account; the user then logs in again with the new number. The code is sent to the new number
 * as the app's other SMS screens send theirs (picture code, then "获取验证码"), with the
 * registration type 100010: the code names no type for a phone change, and registration is the
 * other job that texts a number not yet on an account.
 */
@Route(path = "/resterpwd/modifypwd_sms_act")
public class ModifyPwdSmsAct extends BaseMvpActivity {

    private EditText etNewPhone;
    private EditText etSmsCode;
    private EditText etPicCode;
    private ImageView ivPicCode;
    private Button btnGetCode;
    /**
     * The key the picture code was created under, sent as "key" next to the typed code. It is
     * replaced by loadCaptcha in initData before any request can be made.
     */
    private String picKey = "";
    /**
     * Created on the first accepted SMS request and reused. Calling start again begins a new
     * 60-second count.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getContentView() {
        return R.layout.h7_activity_modify_phone;
    }

    @Override
    protected String setTitle() {
        return "修改登录手机";
    }

    @Override
    protected void initView() {
        etNewPhone = findViewById(R.id.h7_et_new_phone);
        etSmsCode = findViewById(R.id.h7_et_sms_code);
        etPicCode = findViewById(R.id.h7_et_pic_code);
        ivPicCode = findViewById(R.id.h7_iv_pic_code);
        btnGetCode = findViewById(R.id.h7_btn_get_code);
    }

    @Override
    protected void initData() {
        loadCaptcha();
    }

    @Override
    protected void eventOnClick() {
        findViewById(R.id.h7_btn_confirm).setOnClickListener(v -> confirm());
        ivPicCode.setOnClickListener(v -> loadCaptcha());
        btnGetCode.setOnClickListener(v -> requestSmsCode());
    }

    /** A new picture code under a new key, as ForgetPwdActivity loads it. */
    private void loadCaptcha() {
        // A new key makes the code typed for the old picture useless, so the input is cleared
        // together with it.
        picKey = RandomUtil.generateKey();
        etPicCode.setText("");
        // The picture URL is the base URL with "front/" removed plus card/createPicCode and the
        // key. For example, a base ending in /front/ gives .../card/createPicCode?key= followed by
        // picKey.
        ImageLoader.loadImage(NetUtil.getReplaceUrl(ServerUrlConfig.getBaseUrl())
                .replace("front/", "") + "card/createPicCode?key=" + picKey, ivPicCode, 0, 0);
    }

    private void requestSmsCode() {
        String newPhone = etNewPhone.getText().toString().trim();
        String picCode = etPicCode.getText().toString().trim();
        // Only emptiness is checked here. The phone number's format is not checked on this screen.
        if (TextUtils.isEmpty(newPhone)) {
            showError("请输入新手机号");
            return;
        }
        if (TextUtils.isEmpty(picCode)) {
            showError("请输入图形验证码！");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("mobile_no", newPhone);
        params.put("key", picKey);
        params.put("type", "100010");
        params.put("pic_code", picCode);
        params.put("service_type", "0");
        // The signature covers the new phone number joined with a fixed suffix, computed by
        // HmacUtil.
        params.put("hmac", HmacUtil.sign(newPhone + "HMAC_SALT_PLACEHOLDER"));
        showLoading();
        new SendSmsCodePresenter(TAG, this).load(params, new Callbacks.ResultCallback<SendSMSCodeInfo>() {
            @Override
            public void onSuccess(String tag, SendSMSCodeInfo data) {
                hideLoading();
                // The server's message shows whatever the outcome. Only a success starts the
                // countdown, so a refused request leaves the button usable at once.
                showError(data.getHeader().getErrMsg());
                if (data.getHeader().getSucceed()) {
                    startCountDown();
                }
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                hideLoading();
                // A new picture and key replace the old ones, so the next try needs a freshly
                // typed picture code.
                loadCaptcha();
                showError("短信获取异常、请稍后重试");
            }
        });
    }

    /** The button waits 60 s before another code can be asked for. */
    private void startCountDown() {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Both the enabled state and the label are set on every tick. The label
                    // truncates: 59999 ms left shows 重新获取(59).
                    btnGetCode.setEnabled(false);
                    btnGetCode.setText("重新获取(" + millisUntilFinished / 1000 + ")");
                }

                @Override
                public void onFinish() {
                    btnGetCode.setEnabled(true);
                    btnGetCode.setText("重新获取");
                }
            };
        }
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks from writing to the button of a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    protected void confirm() {
        ActivityUtils.hideSoftInput(mContext);
        String newPhone = etNewPhone.getText().toString().trim();
        String code = etSmsCode.getText().toString().trim();
        if (TextUtils.isEmpty(newPhone)) {
            showError("请输入新手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showError("请输入短信验证码");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Missing extras fall back to empty strings instead of null.
        params.put("mobile", bundle.getString("mobileNo", ""));
        params.put("password", bundle.getString("encpassword", ""));
        params.put("newMobile", newPhone);
        params.put("code", code);
        showLoading();
        new UpdateMobilephonePresenter(TAG, this).load(params, new Callbacks.ResultCallback<UserUpdateMobilephoneInfo>() {
            @Override
            public void onSuccess(String tag, UserUpdateMobilephoneInfo data) {
                hideLoading();
                // A refused change shows its message and keeps the screen open for another try. On
                // success the same message goes on to loginAgain.
                if (!data.getHeader().getSucceed()) {
                    showError(data.getHeader().getErrMsg());
                    return;
                }
                loginAgain(data.getHeader().getErrMsg());
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                hideLoading();
                showError(errorMsg);
            }
        });
    }

    /** The login account changed: the message shows and the user logs in again with the new number. */
    protected void loginAgain(String message) {
        ToastUtils.show(message);
        // The stored user is removed before the login route opens.
        NposUserData.getInstance().removeUserInfo();
        goTopActivity("/login/loginapp_act");
        // Other screens are told to finish, given the login class, and then this one finishes too.
        EventBusHelper.getInstance().finishOthers(LoginAppAct.class);
        finish();
    }
}
