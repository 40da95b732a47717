/*
 * Queries a list of device records for a QueryDeviceInfoListView. queryDeviceInfoList does nothing
 * without an attached view. Otherwise it builds a merchant2 QueryDeviceInfoListPresenter around
 * that view and loads with the given parameter map. Each callback hides loading, then shows the
 * QueryDeviceInfoListRsBean or the error text.
 */
package com.albeza.albeza_v2.device.query;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.QueryDeviceInfoListRsBean;
import com.albeza.albeza_v2.device.Contracts;

import java.util.Map;

/**
 * Description:设备查询
 */
public class QueryDeviceInfoListPresenter extends BasePresenter<QueryDeviceInfoListView> implements Contracts.QueryDeviceInfoListContract{
    private static final String TAG = "v";
    private com.albeza.albeza_v2.presenter.merchant2.QueryDeviceInfoListPresenter deviceInfoListModel;

    /**
     * 请求服务器，获取设备信息列表
     * @param params
     */
    @Override
    public void queryDeviceInfoList(Map<String, Object> params) {
        if(!isViewAttached()){
            return;
        }

        // Fully qualified because the request class has this class's simple name; the view passed
        // in is the one checked just above.
        deviceInfoListModel = new com.albeza.albeza_v2.presenter.merchant2.QueryDeviceInfoListPresenter(view);

        deviceInfoListModel.load(params, new Callbacks.ResultCallback<QueryDeviceInfoListRsBean>(){
            @Override
            public void onSuccess(String operatorId, QueryDeviceInfoListRsBean jposBaseBean) {
                view.hideLoading();
                view.showDeviceInfoList(jposBaseBean);
            }

            @Override
            public void onFailure(String operatorId, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
