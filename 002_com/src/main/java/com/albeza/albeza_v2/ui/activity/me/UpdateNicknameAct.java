/*
 * Checks the nickname, then sends it through UpdateNickNamePresenter while a loading indicator
 * shows. On success it returns the name to the caller under nickName and closes. On failure it
 * hides the indicator, shows the message and keeps the screen open for another try.
 */
package com.albeza.albeza_v2.ui.activity.me;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.profile.UpdateNickNamePresenter;
import com.albeza.albeza_v2_jhmf.R;

/**
 * 修改昵称: sends the new nickname (updateNickName) and hands it back to the opener as "nickName".
 */
@Route(path = "/me/UpdateNicknameAct")
public class UpdateNicknameAct extends BaseMvpActivity {

    private EditText etNickname;

    @Override
    protected int getContentView() {
        return R.layout.a9b_activity_nickname;
    }

    @Override
    protected String setTitle() {
        return "修改昵称";
    }

    @Override
    protected void initView() {
        etNickname = findViewById(R.id.a9b_et_nickname);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void eventOnClick() {
        findViewById(R.id.a9b_btn_save).setOnClickListener(v -> save());
    }

    private void save() {
        // Trimmed first, so a name of only spaces counts as empty and is rejected before any
        // request.
        final String nickName = etNickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            showError("请输入昵称");
            return;
        }
        showLoading();
        new UpdateNickNamePresenter(TAG, this).load(nickName, new Callbacks.ResultCallback<String>() {
            @Override
            public void onSuccess(String tag, String data) {
                hideLoading();
                ToastUtils.show("昵称修改成功");
                // Returns the trimmed text captured before the request, not anything read from the
                // response.
                setResult(RESULT_OK, new Intent().putExtra("nickName", nickName));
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
