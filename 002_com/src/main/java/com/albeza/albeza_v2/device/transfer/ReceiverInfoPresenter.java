/*
 * Looks up receiver information for a transfer. Loading is shown, then the transfer
 * ReceiverInfoPresenter loads the body map through a list-style callback. Success shows the single
 * DataBean; failure uses the code to choose between a network error display and a plain error.
 */
package com.albeza.albeza_v2.device.transfer;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.ReceiverInfoRsBean;
import com.albeza.albeza_v2.device.contract.ReceiverInfoContract;

import java.util.Map;

public class ReceiverInfoPresenter extends BasePresenter<ReceiverInfoView> implements ReceiverInfoContract {
    private static final String TAG = "q";

    /**
     * Fully qualified because it shares this class's simple name; a new one is made for each
     * query.
     */
    private com.albeza.albeza_v2.presenter.transfer.ReceiverInfoPresenter model;
    @Override
    public void queryReceiverInfo(Map<String, Object> body) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        model = new com.albeza.albeza_v2.presenter.transfer.ReceiverInfoPresenter(view);
        model.load(body,new Callbacks.ListResultCallback<ReceiverInfoRsBean.DataBean>(){

            @Override
            public void onSuccess(String tag, int code, ReceiverInfoRsBean.DataBean data, int total) {
                view.hideLoading();
                view.showReceiverInfo(data);
            }

            @Override
            public void onFailure(String tag, int code, String msg) {
                view.hideLoading();
                // -1001 marks a network failure
                if(code == -1001){
                    view.showNetworkError(code,msg);
                }else{
                    view.showError(msg);
                }
            }
        });
    }
}
