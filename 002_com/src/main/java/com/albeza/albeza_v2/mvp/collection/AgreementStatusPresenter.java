package com.albeza.albeza_v2.mvp.collection;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.MerchantGetMerStatusInfo;
import com.albeza.albeza_v2.presenter.merchant.MerchantStatusPresenter;

import java.util.Map;

/**
 * Queries the merchant's review state after a change was submitted.
 */
public class AgreementStatusPresenter extends BasePresenter<AgreementStatusView> {

    private MerchantStatusPresenter model;

    /**
     * Requests the state of the merchant (merchantNo).
     */
    public void reqMerStatus(Map<String, Object> params) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        model = new MerchantStatusPresenter(view);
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
