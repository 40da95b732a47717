package com.albeza.albeza_v2.ui.activity.me;

import android.widget.EditText;
import android.widget.TextView;

import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2_jhmf.R;

/**
 * A step of the payment password (SetPayPwd1Activity to SetPayPwd3Activity): one layout and title,
 * the step's hint, and the password typed in handed to the step's button.
 */
abstract class SetPayPwdStepActivity extends BaseMvpActivity {

    private EditText etPwd;

    /** A payment password is six digits. */
    static boolean isPayPwd(String pwd) {
        return pwd.matches("\\d{6}");
    }

    protected abstract String hint();

    /** The button was pressed with this password typed in. */
    protected abstract void onConfirm(String pwd);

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
        ((TextView) findViewById(R.id.a9b_tv_pay_pwd_hint)).setText(hint());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void eventOnClick() {
        findViewById(R.id.a9b_btn_pay_pwd).setOnClickListener(v -> onConfirm(etPwd.getText().toString().trim()));
    }
}
