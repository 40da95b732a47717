/*
 * Requests one device's details for a DeviceDetailView. queryDeviceDetail does nothing unless a
 * view is attached. Otherwise it creates a fresh request object bound to that view and passes the
 * parameters through unchanged. On completion it hides loading, then shows either the
 * DeviceDetailRsBean or the failure message.
 */
package com.albeza.albeza_v2.device.query;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.DeviceDetailRsBean;
import com.albeza.albeza_v2.device.Contracts;

import java.util.Map;

public class DeviceDetailPresenter extends BasePresenter<DeviceDetailView> implements Contracts.DeviceDetailContract{
    private static final String TAG = "i";
    private com.albeza.albeza_v2.presenter.merchant2.DeviceDetailPresenter deviceDetailRequest;
    private com.albeza.albeza_v2.presenter.merchant2.QueryDeviceInfoListPresenter deviceDetailModel;

    /**
     * 请求服务器，获取设备详情
     * @param params
     */
    @Override
    public void queryDeviceDetail(Map<String, Object> params) {
        if(!isViewAttached()){
            return;
        }

        // Fully qualified because the request class shares this class's simple name; each call
        // overwrites the previous instance held in the field.
        deviceDetailRequest = new com.albeza.albeza_v2.presenter.merchant2.DeviceDetailPresenter(view);

        deviceDetailRequest.load(params, new Callbacks.ResultCallback<DeviceDetailRsBean>(){
            @Override
            public void onSuccess(String operatorId, DeviceDetailRsBean jposBaseBean) {
                view.hideLoading();
                view.showDeviceDetail(jposBaseBean);
            }

            @Override
            public void onFailure(String operatorId, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
