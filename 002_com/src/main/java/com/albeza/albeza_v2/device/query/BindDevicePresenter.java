/*
 * Binds a device through the merchant2 BindDevicePresenter, which has the same simple name and so
 * is written fully qualified. The request body passes through unchanged. Both outcomes first hide
 * loading; success then shows the reply bean on the view, and failure shows the message.
 */
package com.albeza.albeza_v2.device.query;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.BindDeviceRsBean;
import com.albeza.albeza_v2.device.contract.BindDeviceContract;

import java.util.Map;

public class BindDevicePresenter extends BasePresenter<BindDeviceView> implements BindDeviceContract {
    private static final String TAG = "c";

    private com.albeza.albeza_v2.presenter.merchant2.BindDevicePresenter model;
    @Override
    public void bindDevice(Map<String, Object> body) {
        // Nothing is sent when no view is attached.
        if (!isViewAttached()) {
            return;
        }
        model = new com.albeza.albeza_v2.presenter.merchant2.BindDevicePresenter(view);
        model.load(body,new Callbacks.ResultCallback<BindDeviceRsBean>(){

            @Override
            public void onSuccess(String tag, BindDeviceRsBean bean) {
                view.hideLoading();
                view.showBindDevice(bean);
            }

            @Override
            public void onFailure(String tag, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
