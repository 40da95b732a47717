package com.albeza.albeza_v2.mvp.password;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.VerifySMSCodeInfo;

/**
 * The current-password check screen as its presenter sees it: the check's reply. Failed calls
 * arrive through BaseView.showError.
 */
public interface ChangePass1View extends BaseView {

    void onVerifyResult(VerifySMSCodeInfo result);
}
