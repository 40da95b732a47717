package com.albeza.albeza_v2.mvp.password;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.VerifySMSCodeInfo;

/**
 * Receives the outcome of an SMS-code check.
 */
public interface VerifySmsView extends BaseView {

    /** The server's reply; its header says whether the code matched, its body the next step's captcha. */
    void onVerifyResult(VerifySMSCodeInfo verifySMSCodeInfo);
}
