/*
 * Screen shown when the session token is rejected. It displays a message taken from the launch
 * bundle. Its confirm view saves the status code, removes the "bankInfoList" preference and the
 * stored user info, routes to "/login/loginapp_act", asks EventBusHelper to finish other
 * activities except LoginAppAct, and closes itself. The bundle keys are "mType" for the code and
 * "message" for the text.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.client.android.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.EventBusHelper;
import com.albeza.common.lib.utils.SharedPrefs;
import com.albeza.albeza_v2.api.NposUserData;

@Route(path = "/config/path/TokenErrorAct")
public class TokenErrorAct extends BaseMvpActivity {

    @BindView(butterknife.R.id.title)
    TextView title;
    @BindView(com.albeza.albeza_v2_jhmf.R.id.line_t_view)
    View lineTView;
    @BindView(com.simple.spiderman.R.id.message)
    TextView message;
    @BindView(com.albeza.albeza_v2_jhmf.R.id.messageGroup)
    LinearLayout messageGroup;
    @BindView(com.albeza.albeza_v2_jhmf.R.id.tv_one_ok)
    TextView tvOneOk;
    @BindView(R.id.btn_one)
    LinearLayout btnOne;
    /**
     * The defaults "" and 0 remain when the activity starts without a bundle.
     */
    private String messageText = "";
    private int statusCode;

    @Override
    protected int getContentView() {
        return com.albeza.albeza_v2_jhmf.R.layout.activity_token_error;
    }

    @Override
    protected String setTitle() {
        return null;
    }

    @Override
    protected void initSystemDataBeforeView() {

    }

    @Override
    protected void initView() {
        if (bundle != null) {
            statusCode = bundle.getInt("mType");
            messageText = bundle.getString("message");
        }
        message.setText(messageText);
        tvOneOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code is saved before the user data is cleared and navigation happens, so the
                // login screen can read it from "status_code".
                SharedPrefs.putInt("status_code", statusCode);
                SharedPrefs.remove("bankInfoList");
                NposUserData.getInstance().removeUserInfo();
                goTopActivity("/login/loginapp_act");
                // LoginAppAct is passed so the login screen that was just opened is kept while the
                // rest of the stack is closed.
                EventBusHelper.getInstance().finishOthers(LoginAppAct.class);
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void eventOnClick() {

    }
}
