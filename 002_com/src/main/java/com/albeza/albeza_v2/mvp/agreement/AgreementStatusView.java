/*
 * Lets the agreement screen receive the loaded state; failed queries reach it through
 * BaseView.showError.
 */
package com.albeza.albeza_v2.mvp.agreement;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.AgreementGetStatusUrlInfo;

/**
 * Receives the merchant's paid-service agreement state.
 */
public interface AgreementStatusView extends BaseView {

    void showAgreementStatusResult(AgreementGetStatusUrlInfo data);
}
