/*
 * Last step of the payment password flow: it compares the retyped password with the one carried
 * from step 2, then sends it with the step-1 password. One read of NposUserData's flag, made
 * before sending, picks both the request and the success message. On success the local user is
 * marked as having a payment password and saved.
 */
package com.albeza.albeza_v2.ui.activity.me;

import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.paypassword.SetPayPwdPresenter;
import com.albeza.albeza_v2.paypassword.UpdatePayPwdPresenter;
import com.albeza.albeza_v2_jhmf.R;

/**
 * Payment password, step 3: the new password once more. When both match it is sent: as a change
 * (reqUpdatePayPassword) when the user has one, else as a first setting (reqSetPayPassword). The
 * user then has a payment password.
 */
@Route(path = "/me/SetPayPwd3Activity")
public class SetPayPwd3Activity extends SetPayPwdStepActivity {

    @Override
    protected String hint() {
        return "请再次输入支付密码";
    }

    @Override
    protected void initView() {
        super.initView();
        ((Button) findViewById(R.id.a9b_btn_pay_pwd)).setText("完成");
    }

    @Override
    protected void onConfirm(String again) {
        // Both values come from step 2's extras. oldPayPwd is empty when step 1 went straight on
        // because no password was set.
        String oldPwd = bundle.getString("oldPayPwd", "");
        String newPwd = bundle.getString("newPayPwd", "");
        // Only equality is checked here, because step 2 already required six digits.
        if (!newPwd.equals(again)) {
            showError("两次输入的支付密码不一致");
            return;
        }
        final NposUserData user = NposUserData.getInstance();
        final boolean change = user.isPay_pwd();
        Callbacks.ResultCallback<String> callback = new Callbacks.ResultCallback<String>() {
            @Override
            public void onSuccess(String tag, String data) {
                hideLoading();
                // Once this flag is saved, a later step 1 asks for the current password, and the
                // step titles read as a change.
                user.setPay_pwd(true);
                user.saveUserInfo();
                ToastUtils.show(change ? "支付密码修改成功" : "支付密码设置成功");
                finish();
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                hideLoading();
                showError(errorMsg);
            }
        };
        showLoading();
        if (change) {
            new UpdatePayPwdPresenter(TAG, this).load(oldPwd, newPwd, "", callback);
        } else {
            new SetPayPwdPresenter(TAG, this).load(oldPwd, newPwd, "", callback);
        }
    }
}
