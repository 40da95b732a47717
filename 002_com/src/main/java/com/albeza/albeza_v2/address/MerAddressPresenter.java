/*
 * Fetches a merchant address for a parameter map through MerAddressApi and hands the reply body to
 * MerAddressView. Loading is shown before the request and hidden in each callback. A reply whose
 * header reports failure goes to showError with its errMsg, as does a transport failure.
 */
package com.albeza.albeza_v2.address;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.api2.address.MerAddressApi;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.MerAddress;
import com.albeza.albeza_v2.presenter.Contracts;

import java.util.Map;

public class MerAddressPresenter extends BasePresenter<MerAddressView> implements Contracts.MapAction {
    private static final String TAG = "a";
    private MerAddressApi model;

    @Override
    public void loadAddress(Map<String, Object> map) {
        // Returns silently when no view is attached, before showing loading or creating an API
        // object.
        if (!isViewAttached())
            return;
        view.showLoading();
        model = new MerAddressApi(view);
        model.requestAddress(map, new Callbacks.ResultCallback<MerAddress>() {
            @Override
            public void onSuccess(String key, MerAddress result) {
                view.hideLoading();
                if (result.getHeader().getSucceed()) {
                    view.showAddress(result.getBody());
                } else {
                    view.showError(result.getHeader().getErrMsg());
                }
            }

            @Override
            public void onFailure(String key, String errorMsg) {
                view.hideLoading();
                view.showError(errorMsg);
            }
        });

    }
}
