/*
 * Sends the merchant onboarding data through MerInfoAddPresenter and hands the reply to
 * MerchantAddView, or the failure message to showError. The loading indicator shown before the
 * call is hidden in both callbacks before the result is passed on.
 */
package com.albeza.albeza_v2.mvp.product;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.MerchantMerInfoAddInfo;
import com.albeza.albeza_v2.presenter.merchant.MerInfoAddPresenter;

import java.util.Map;

/**
 * Creates the merchant from the onboarding data (reqMerchantMerInfoAdd).
 */
public class MerchantAddPresenter extends BasePresenter<MerchantAddView> {

    public void addMerchant(Map<String, Object> params) {
        // Nothing is sent when no view is attached.
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        new MerInfoAddPresenter(view).load(params, new Callbacks.ResultCallback<MerchantMerInfoAddInfo>() {
            @Override
            public void onSuccess(String tag, MerchantMerInfoAddInfo data) {
                view.hideLoading();
                view.onMerchantAdded(data);
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                view.hideLoading();
                view.showError(errorMsg);
            }
        });
    }
}
