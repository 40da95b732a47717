/*
 * Sends an address update, keyed by an id plus the full address string, through
 * UpdateMerAddressApi and reports the outcome to UpdateMerAddressView. Loading is shown first and
 * hidden in each callback, and the reply header decides success or failure.
 */
package com.albeza.albeza_v2.address;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.api2.address.UpdateMerAddressApi;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.UpdateMerAddress;
import com.albeza.albeza_v2.presenter.Contracts;

public class UpdateMerAddressPresenter extends BasePresenter<UpdateMerAddressView> implements Contracts.AddressUpdate {
    private static final String TAG = "c";
    private UpdateMerAddressApi model;

    @Override
    public void updateAddress(String id, String addressAll) {
        if (!isViewAttached())
            return;
        view.showLoading();
        model = new UpdateMerAddressApi(view);
        model.requestUpdate(id, addressAll, new Callbacks.ResultCallback<UpdateMerAddress>() {
            @Override
            public void onSuccess(String key, UpdateMerAddress result) {
                view.hideLoading();
                boolean isSucceed = result.getHeader().getSucceed();
                String errMsg = result.getHeader().getErrMsg();
                // showUpdateResult is reached only when isSucceed is true, so its flag argument is
                // always true here; failed replies send the same errMsg to showError instead.
                if (isSucceed) {
                    view.showUpdateResult(isSucceed, errMsg);
                } else {
                    view.showError(errMsg);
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
