/*
 * Implements the device-detail contract for a DeviceDetailView. queryDeviceDetail checks that a
 * view is attached, then builds a new merchant2 DeviceDetailPresenter request around that view. It
 * forwards the caller's map to that request's load. The callback hides loading on both outcomes,
 * then shows the DeviceDetailRsBean or the error text.
 */
package com.albeza.albeza_v2.device.query;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.DeviceDetailRsBean;
import com.albeza.albeza_v2.device.Contracts;

import java.util.Map;

public class DeviceDetailPresenterAlt extends BasePresenter<DeviceDetailView> implements Contracts.DeviceDetailContract{
    private static final String TAG = "j";
    private com.albeza.albeza_v2.presenter.merchant2.QueryDeviceInfoListPresenter deviceDetailModelAlt;
    private com.albeza.albeza_v2.presenter.merchant2.DeviceDetailPresenter deviceDetailRequestAlt;

    /**
     * 请求服务器，获取设备详情
     * @param params
     */
    @Override
    public void queryDeviceDetail(Map<String, Object> params) {
        // Returns before any request is created when no view is attached, so neither callback can
        // run for this call.
        if(!isViewAttached()){
            return;
        }

        deviceDetailRequestAlt = new com.albeza.albeza_v2.presenter.merchant2.DeviceDetailPresenter(view);

        deviceDetailRequestAlt.load(params, new Callbacks.ResultCallback<DeviceDetailRsBean>(){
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
