/*
 * Looks up, through MerProductPresenter, the products a device SN can be bound to and passes them
 * to ProductQueryView's showProducts, or the failure message to showError. A loading indicator
 * covers the request and is hidden in both callbacks.
 */
package com.albeza.albeza_v2.mvp.product;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2.presenter.merchant.MerProductPresenter;

import java.util.Map;

/**
 * Looks up the business products a device SN can be bound to.
 */
public class ShowCardImgPresenter extends BasePresenter<ProductQueryView> {

    /**
     * Model of the latest query; each queryProducts call replaces it.
     */
    private MerProductPresenter model;

    /**
     * Requests the products (sn, bpType, p).
     */
    public void queryProducts(Map<String, Object> params) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        model = new MerProductPresenter(view);
        model.load(params, new Callbacks.ResultCallback<ServiceInfo>() {
            @Override
            public void onSuccess(String tag, ServiceInfo data) {
                view.hideLoading();
                view.showProducts(data);
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                view.hideLoading();
                view.showError(errorMsg);
            }
        });
    }
}
