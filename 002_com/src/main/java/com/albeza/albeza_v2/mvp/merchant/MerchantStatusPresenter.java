package com.albeza.albeza_v2.mvp.merchant;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.MerchantGetMerStatusInfo;

import java.util.Map;

/**
 * Queries the merchant's review state.
 */
public class MerchantStatusPresenter extends BasePresenter<MerchantStatusView> {

    private com.albeza.albeza_v2.presenter.merchant.MerchantStatusPresenter model;

    /**
     * Requests the state of the merchant (merchantNo).
     */
    public void reqMerchantStatus(Map<String, Object> params) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        model = new com.albeza.albeza_v2.presenter.merchant.MerchantStatusPresenter(view);
        model.load(params, new Callbacks.ResultCallback<MerchantGetMerStatusInfo>() {
            @Override
            public void onSuccess(String tag, MerchantGetMerStatusInfo data) {
                view.hideLoading();
                view.showMerStatus(data);
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                view.hideLoading();
                view.showError(errorMsg);
            }
        });
    }
}
