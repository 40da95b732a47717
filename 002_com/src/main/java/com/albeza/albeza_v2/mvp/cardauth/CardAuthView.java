package com.albeza.albeza_v2.mvp.cardauth;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.CreditCardRealNameInfo;

/**
 * Receives the bank card authentication result. Errors arrive via BaseView.showError.
 */
public interface CardAuthView extends BaseView {

    void showAuthResult(CreditCardRealNameInfo result);
}
