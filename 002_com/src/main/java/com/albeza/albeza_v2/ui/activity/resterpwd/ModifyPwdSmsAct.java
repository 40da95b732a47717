package com.albeza.albeza_v2.ui.activity.resterpwd;

import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ActivityUtils;
import com.albeza.common.lib.utils.EventBusHelper;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.UserUpdateMobilephoneInfo;
import com.albeza.albeza_v2.sms.UpdateMobilephonePresenter;
import com.albeza.albeza_v2.ui.activity.LoginAppAct;
import com.albeza.albeza_v2_jhmf.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改登录手机: after ChangePass1Act checked the login password (extras mobileNo, encpassword,
 * intent_flag UPDATE_LOGIN_MOBILE_PHONE), the new phone number and its SMS code change the login
 * account; the user then logs in again with the new number.
 */
@Route(path = "/resterpwd/modifypwd_sms_act")
public class ModifyPwdSmsAct extends BaseMvpActivity {

    private EditText etNewPhone;
    private EditText etSmsCode;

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
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void eventOnClick() {
        findViewById(R.id.h7_btn_confirm).setOnClickListener(v -> confirm());
    }

    private void confirm() {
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
        params.put("mobile", bundle.getString("mobileNo", ""));
        params.put("password", bundle.getString("encpassword", ""));
        params.put("newMobile", newPhone);
        params.put("code", code);
        showLoading();
        new UpdateMobilephonePresenter(TAG, this).load(params, new Callbacks.ResultCallback<UserUpdateMobilephoneInfo>() {
            @Override
            public void onSuccess(String tag, UserUpdateMobilephoneInfo data) {
                hideLoading();
                if (!data.getHeader().getSucceed()) {
                    showError(data.getHeader().getErrMsg());
                    return;
                }
                // The login account changed: log in again with the new number.
                ToastUtils.show(data.getHeader().getErrMsg());
                NposUserData.getInstance().removeUserInfo();
                goTopActivity("/login/loginapp_act");
                EventBusHelper.getInstance().finishOthers(LoginAppAct.class);
                finish();
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                hideLoading();
                showError(errorMsg);
            }
        });
    }
}
