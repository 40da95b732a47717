/*
 * Fetches the details of a merchant's device for a QueryDeviceDetailView. queryMerDeviceDetail
 * skips everything when no view is attached. Otherwise it creates a merchant2
 * QueryMerDeviceDetailModel around the view and passes the parameters to its load. Success and
 * failure both hide loading, then show the QueryMerDeviceDetailRsBean or the message.
 */
package com.albeza.albeza_v2.device.query;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.QueryMerDeviceDetailRsBean;
import com.albeza.albeza_v2.device.Contracts;

import java.util.Map;

/**
 * Description:商户设备详情查询
 */
public class QueryMerDeviceDetailPresenter extends BasePresenter<QueryDeviceDetailView> implements Contracts.QueryMerDeviceDetailContract{
    private static final String TAG = "z";
    /**
     * The request object is rebuilt on each attached call and receives the same view that later
     * gets showMerDeviceDetail or showError.
     */
    private com.albeza.albeza_v2.presenter.merchant2.QueryMerDeviceDetailModel merDeviceDetailModel;

    /**
     * 请求服务器，获取设备详情
     * @param params
     */
    @Override
    public void queryMerDeviceDetail(Map<String, Object> params) {
        if(!isViewAttached()){
            return;
        }

        merDeviceDetailModel = new com.albeza.albeza_v2.presenter.merchant2.QueryMerDeviceDetailModel(view);

        merDeviceDetailModel.load(params, new Callbacks.ResultCallback<QueryMerDeviceDetailRsBean>(){
            @Override
            public void onSuccess(String operatorId, QueryMerDeviceDetailRsBean jposBaseBean) {
                view.hideLoading();
                view.showMerDeviceDetail(jposBaseBean);
            }

            @Override
            public void onFailure(String operatorId, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
