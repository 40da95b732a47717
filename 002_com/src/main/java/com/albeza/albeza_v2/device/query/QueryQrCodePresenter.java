/*
 * Fetches QR code data: queryQrCode builds a QueryQrCodeModel around the attached view and loads
 * it with the body map. The callback hides loading, then shows either the QueryQrCodeRsBean or the
 * failure message.
 */
package com.albeza.albeza_v2.device.query;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.QueryQrCodeRsBean;
import com.albeza.albeza_v2.device.contract.QueryQrCodeContract;
import com.albeza.albeza_v2.presenter.merchant2.QueryQrCodeModel;

import java.util.Map;

public class QueryQrCodePresenter extends BasePresenter<QueryQrCodeView> implements QueryQrCodeContract {
    private static final String TAG = "ab";

    /**
     * Holds the model of the most recent query; each call replaces it.
     */
    private QueryQrCodeModel model;
    @Override
    public void queryQrCode(String url, Map<String, Object> body) {
        // When the view is detached, no model is created and nothing is loaded.
        if (!isViewAttached()) {
            return;
        }
        model = new QueryQrCodeModel(view);
        model.load(body,new Callbacks.ResultCallback<QueryQrCodeRsBean>(){

            @Override
            public void onSuccess(String tag, QueryQrCodeRsBean bean) {
                view.hideLoading();
                view.showQrCode(bean);
            }

            @Override
            public void onFailure(String tag, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
