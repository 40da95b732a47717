package com.albeza.albeza_v2.ui.activity.me;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Payment password, step 2: the new password (six digits), handed on to step 3 with the current
 * one ("oldPayPwd", empty when none is set yet).
 */
@Route(path = "/me/SetPayPwd2Activity")
public class SetPayPwd2Activity extends SetPayPwdStepActivity {

    @Override
    protected String hint() {
        return "请设置6位数字支付密码";
    }

    @Override
    protected void onConfirm(String newPwd) {
        if (!isPayPwd(newPwd)) {
            showError("请输入6位数字支付密码");
            return;
        }
        Bundle next = new Bundle();
        next.putString("oldPayPwd", bundle.getString("oldPayPwd", ""));
        next.putString("newPayPwd", newPwd);
        goActivity("/me/SetPayPwd3Activity", next);
        finish();
    }
}
