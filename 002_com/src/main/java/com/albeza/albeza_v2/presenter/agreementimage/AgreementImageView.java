/*
 * Screen side of AgreementImagePresenter; the reply arrives through showAgreementStatusUrl,
 * failures through BaseView's showError.
 */
package com.albeza.albeza_v2.presenter.agreementimage;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.AgreementGetStatusUrlInfo;

/**
 * Receives the merchant's agreement and hotlines.
 */
public interface AgreementImageView extends BaseView {

    void showAgreementStatusUrl(AgreementGetStatusUrlInfo info);
}
