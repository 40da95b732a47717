package com.albeza.albeza_v2.ui.activity.me;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.paypassword.VerifyOldPayPwdPresenter;

/**
 * Payment password, step 1. A user who has one (NposUserData's pay_pwd) changes it: the current
 * password is checked here first. A user without one sets it: this step goes straight on to the new
 * password (step 2); step 3 repeats it and sends it.
 */
@Route(path = "/me/SetPayPwd1Activity")
public class SetPayPwd1Activity extends SetPayPwdStepActivity {

    @Override
    protected String hint() {
        return "请输入原支付密码";
    }

    @Override
    protected void initData() {
        if (!NposUserData.getInstance().isPay_pwd()) {
            goNext("");
        }
    }

    @Override
    protected void onConfirm(final String oldPwd) {
        if (!isPayPwd(oldPwd)) {
            showError("请输入6位数字支付密码");
            return;
        }
        showLoading();
        new VerifyOldPayPwdPresenter(TAG, this).load(oldPwd, new Callbacks.ResultCallback<String>() {
            @Override
            public void onSuccess(String tag, String data) {
                hideLoading();
                goNext(oldPwd);
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                hideLoading();
                showError(errorMsg);
            }
        });
    }

    private void goNext(String oldPwd) {
        Bundle next = new Bundle();
        next.putString("oldPayPwd", oldPwd);
        goActivity("/me/SetPayPwd2Activity", next);
        finish();
    }
}
