/*
 * Renames a device: updateDeviceName passes the body map to an UpdateDeviceNameModel built on the
 * attached view. Loading is hidden first in each case. On success the reply bean goes to
 * showUpdateDeviceName, and on failure the message goes to showError.
 */
package com.albeza.albeza_v2.device.query;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.UpdateDeviceNameRsBean;
import com.albeza.albeza_v2.device.contract.UpdateDeviceNameContract;
import com.albeza.albeza_v2.presenter.merchant2.UpdateDeviceNameModel;

import java.util.Map;

public class UpdateDeviceNamePresenter extends BasePresenter<UpdateDeviceNameView> implements UpdateDeviceNameContract {
    private static final String TAG = "ah";

    /**
     * A new model is created for each call and stored here, overwriting the previous one.
     */
    private UpdateDeviceNameModel model;
    @Override
    public void updateDeviceName(Map<String, Object> body) {
        // When the view is detached, no model is created and the call does nothing.
        if (!isViewAttached()) {
            return;
        }
        model = new UpdateDeviceNameModel(view);
        model.load(body,new Callbacks.ResultCallback<UpdateDeviceNameRsBean>(){

            @Override
            public void onSuccess(String tag, UpdateDeviceNameRsBean bean) {
                view.hideLoading();
                view.showUpdateDeviceName(bean);
            }

            @Override
            public void onFailure(String tag, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
