package com.albeza.albeza_v2.mvp.agreement;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.AgreementImageInfo;

/**
 * Receives the reply to the agreement signature upload.
 */
public interface AgreementImageView extends BaseView {

    void showAgreementImageResult(AgreementImageInfo data);
}
