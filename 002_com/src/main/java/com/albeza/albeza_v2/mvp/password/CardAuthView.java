package com.albeza.albeza_v2.mvp.password;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.SendSMSCodeInfo;

/**
 * Receives the outcome of an SMS-code request of the password screens.
 */
public interface CardAuthView extends BaseView {

    /** The server's reply; its header says whether the code was sent. */
    void onSendSmsResult(SendSMSCodeInfo result);

    /** The request itself failed (no reply). */
    void onSmsFailed();
}
