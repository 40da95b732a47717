/*
 * Loads one page of transfer records. After loading is shown, start and pageSize are passed with
 * the body map to the transfer TransferRecordPresenter. Success hands the record list and the
 * total count to the view; failure hides loading and shows the message.
 */
package com.albeza.albeza_v2.device.transfer;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.TransferRecordRsBean;
import com.albeza.albeza_v2.device.contract.TransferRecordContract;

import java.util.List;
import java.util.Map;

public class TransferRecordPresenter extends BasePresenter<TransferRecordView> implements TransferRecordContract {
    private static final String TAG = "y";

    /**
     * Fully qualified because of the shared simple name, and replaced on each query.
     */
    private com.albeza.albeza_v2.presenter.transfer.TransferRecordPresenter model;
    @Override
    public void queryTransferRecords(int start, int pageSize, Map<String, Object> body) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        model = new com.albeza.albeza_v2.presenter.transfer.TransferRecordPresenter(view);
        model.load(start,pageSize,body,new Callbacks.ListResultCallback<List<TransferRecordRsBean.DataBean>>(){

            @Override
            public void onSuccess(String tag, int code, List<TransferRecordRsBean.DataBean> data, int total) {
                view.hideLoading();
                // The total reported by the callback is passed along unchanged next to the list.
                view.showTransferRecords(data,total);
            }

            @Override
            public void onFailure(String tag, int code, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
