/*
 * Screen side of AgreementStatusPresenter; errors reach it through BaseView's showError and the
 * state through showMerStatus.
 */
package com.albeza.albeza_v2.presenter.agreementstatus;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.MerchantGetMerStatusInfo;

/**
 * Receives the merchant's review state.
 */
public interface AgreementStatusView extends BaseView {

    void showMerStatus(MerchantGetMerStatusInfo merStatusInfo);
}
