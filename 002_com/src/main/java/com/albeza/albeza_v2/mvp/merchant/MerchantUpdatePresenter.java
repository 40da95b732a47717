/*
 * Submits corrected merchant data through MerchantInfoUpdatePresenter and tells MerchantInfoView
 * the outcome: showUpdateMerInfo with the reply, or showError with the message, each after loading
 * is hidden.
 */
package com.albeza.albeza_v2.mvp.merchant;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.MerchantUpdateMerInfo;
import com.albeza.albeza_v2.merchant.MerchantInfoUpdatePresenter;
import com.albeza.albeza_v2.mvp.collection.MerchantInfoView;

import java.util.Map;

/**
 * Submits the corrected merchant data.
 */
public class MerchantUpdatePresenter extends BasePresenter<MerchantInfoView> {

    /**
     * Holds the most recent model; each submission builds and stores a new one.
     */
    private MerchantInfoUpdatePresenter model;

    /**
     * Sends the changed items of the application.
     */
    public void reqUpdateMerInfo(Map<String, Object> params) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        model = new MerchantInfoUpdatePresenter(view);
        model.load(params, new Callbacks.ResultCallback<MerchantUpdateMerInfo>() {
            @Override
            public void onSuccess(String tag, MerchantUpdateMerInfo data) {
                view.hideLoading();
                // The reply reaches the view unchecked, so the screen must read from it whether
                // the update was accepted.
                view.showUpdateMerInfo(data);
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                view.hideLoading();
                view.showError(errorMsg);
            }
        });
    }
}
