/*
 * Retrieves a merchant's devices for a MerDeviceView. queryMerDevice returns early when no view is
 * attached. Otherwise it wraps the view in a merchant2 MerDevicePresenter and passes the parameter
 * map to load. On completion it hides loading and shows either the GetMerDeviceRsBean or the
 * failure message.
 */
package com.albeza.albeza_v2.device.query;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.GetMerDeviceRsBean;
import com.albeza.albeza_v2.device.Contracts;

import java.util.Map;

/**
 * Description:获取商户机具
 */
public class MerDevicePresenter extends BasePresenter<MerDeviceView> implements Contracts.MerDeviceContract{
    private static final String TAG = "n";
    private com.albeza.albeza_v2.presenter.merchant2.MerDevicePresenter merDeviceModel;

    /**
     * 请求服务器，获取商户机具
     * @param params
     */
    @Override
    public void queryMerDevice(Map<String, Object> params) {
        if(!isViewAttached()){
            return;
        }

        // Fully qualified because the request class shares this class's simple name; the field is
        // overwritten on every attached call.
        merDeviceModel = new com.albeza.albeza_v2.presenter.merchant2.MerDevicePresenter(view);

        merDeviceModel.load(params, new Callbacks.ResultCallback<GetMerDeviceRsBean>(){
            @Override
            public void onSuccess(String operatorId, GetMerDeviceRsBean jposBaseBean) {
                view.hideLoading();
                view.showMerDevice(jposBaseBean);
            }

            @Override
            public void onFailure(String operatorId, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
