/*
 * Checks the entered name and ID number, asks the server to certify them, and on success opens the
 * card-binding form with both values, then finishes. A mobile passed in this screen's extras is
 * forwarded, so the binding form can use it instead of the stored login mobile.
 */
package com.albeza.albeza_v2.ui.activity.me;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.albeza_v2.bankcard.CertificatePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.BankCardUtil;
import com.albeza.shop_library.view.LabelEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * Verifies the agent's real name (certificate) before a settlement card is bound, then goes on to
 * the binding form with the verified name and ID number.
 */
@Route(path = "/me/AuthBindCardAct")
public class AuthBindCardAct extends BaseMvpActivity {

    private LabelEditText letName;
    private LabelEditText letIdNumber;

    @Override
    protected int getContentView() {
        return R.layout.activity_auth_bind_card;
    }

    @Override
    protected String setTitle() {
        return "实名认证";
    }

    @Override
    protected void initView() {
        letName = findViewById(R.id.let_auth_name);
        letIdNumber = findViewById(R.id.let_auth_id_number);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void eventOnClick() {
        findViewById(R.id.btn_auth_confirm).setOnClickListener(v -> certificate());
    }

    private void certificate() {
        String name = letName.getEditContent().trim();
        // Trimmed and upper-cased before both the check and the request, so an ID entered with a
        // lowercase final x is checked and sent with X.
        String idCardNo = letIdNumber.getEditContent().trim().toUpperCase();
        if (TextUtils.isEmpty(name)) {
            showError("请输入姓名");
            return;
        }
        if (BankCardUtil.getInstance().checkIdCard(idCardNo)) {
            showError("请输入正确的身份证号");
            return;
        }
        // Reached only when both checks pass; the same trimmed values are sent here and forwarded
        // on success.
        Map<String, Object> params = new HashMap<>();
        params.put("realName", name);
        params.put("idCardNo", idCardNo);
        new CertificatePresenter(TAG, this).load(params, new Callbacks.ResultCallback<String>() {
            @Override
            public void onSuccess(String tag, String data) {
                Bundle next = new Bundle();
                next.putString("name", name);
                next.putString("idCardNo", idCardNo);
                // With no extras, mobile goes on as null, and the binding form then falls back to
                // the stored login mobile.
                next.putString("mobile", bundle == null ? null : bundle.getString("mobile"));
                goActivity("/me/BindNewSettleCardAct", next);
                // finish takes this screen off the stack, so back from the binding form skips the
                // certification step.
                finish();
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                showError(errorMsg);
            }
        });
    }
}
