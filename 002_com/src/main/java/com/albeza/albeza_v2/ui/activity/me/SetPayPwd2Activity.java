package com.albeza.albeza_v2.ui.activity.me;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2_jhmf.R;

/**
 * Payment password, step 2: the new password (six digits), handed on to step 3 with the current
 * one ("oldPayPwd", empty when none is set yet).
 */
@Route(path = "/me/SetPayPwd2Activity")
public class SetPayPwd2Activity extends BaseMvpActivity {

    private EditText etPwd;

    /** A payment password is six digits. */
    static boolean isPayPwd(String pwd) {
        return pwd.matches("\\d{6}");
    }

    @Override
    protected int getContentView() {
        return R.layout.a9b_activity_pay_pwd;
    }

    @Override
    protected String setTitle() {
        return NposUserData.getInstance().isPay_pwd() ? "修改支付密码" : "设置支付密码";
    }

    @Override
    protected void initView() {
        etPwd = findViewById(R.id.a9b_et_pay_pwd);
        ((TextView) findViewById(R.id.a9b_tv_pay_pwd_hint)).setText("请设置6位数字支付密码");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void eventOnClick() {
        findViewById(R.id.a9b_btn_pay_pwd).setOnClickListener(v -> {
            String newPwd = etPwd.getText().toString().trim();
            if (!isPayPwd(newPwd)) {
                showError("请输入6位数字支付密码");
                return;
            }
            Bundle next = new Bundle();
            next.putString("oldPayPwd", bundle.getString("oldPayPwd", ""));
            next.putString("newPayPwd", newPwd);
            goActivity("/me/SetPayPwd3Activity", next);
            finish();
        });
    }
}
