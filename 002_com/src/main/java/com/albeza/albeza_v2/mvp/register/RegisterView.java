package com.albeza.albeza_v2.mvp.register;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.RegisterInfo;

/**
 * Receives the outcome of the registration request.
 */
public interface RegisterView extends BaseView {

    /** The registration request has ended, with a reply or a failure. */
    void onRequestFinished();

    /** The server's reply; its header says whether the account was created. */
    void onRegisterResult(RegisterInfo registerInfo);
}
