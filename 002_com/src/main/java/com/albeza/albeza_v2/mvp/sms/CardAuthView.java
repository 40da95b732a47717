package com.albeza.albeza_v2.mvp.sms;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.SendSMSCodeInfo;

/**
 * Receives the outcome of an SMS-code request.
 */
public interface CardAuthView extends BaseView {

    /** The server's reply; its header says whether the code was sent. */
    void onSmsCodeResult(SendSMSCodeInfo sendSMSCodeInfo);

    /** The request itself failed (no reply). */
    void onSmsSendFailed();
}
