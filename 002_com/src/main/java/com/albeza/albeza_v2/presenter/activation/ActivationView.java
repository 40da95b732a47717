/*
 * Screen side of ActivationPresenter's campaign query; failures arrive through BaseView's
 * showError.
 */
package com.albeza.albeza_v2.presenter.activation;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.HappySendAct_Info;

/**
 * Receives the merchant's activation campaign.
 */
public interface ActivationView extends BaseView {

    void showHappySendAct(HappySendAct_Info info);
}
