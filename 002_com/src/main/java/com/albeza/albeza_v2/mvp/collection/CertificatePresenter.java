/*
 * Asks the server, through AutoMbpChannelPresenter, which OCR channel applies, and passes the
 * answer to AutoChannelView or the error message to its error display.
 */
package com.albeza.albeza_v2.mvp.collection;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.AutoMbpChannelInfo;
import com.albeza.albeza_v2.presenter.merchant.AutoMbpChannelPresenter;
import com.albeza.albeza_v2.mvp.merchant.AutoChannelView;

import java.util.Map;

/**
 * Asks which OCR channel the certificate photos go through.
 */
public class CertificatePresenter extends BasePresenter<AutoChannelView> {

    /**
     * Reassigned on every request, so after several calls it refers to the newest model.
     */
    private AutoMbpChannelPresenter model;

    /**
     * Requests the OCR channel.
     */
    public void reqMbpChannelInfo(Map<String, Object> params) {
        if (!isViewAttached()) {
            return;
        }
        // Loading is shown only once the view is known to be attached, and both callbacks hide it.
        view.showLoading();
        model = new AutoMbpChannelPresenter(view);
        model.load(params, new Callbacks.ResultCallback<AutoMbpChannelInfo>() {
            @Override
            public void onSuccess(String tag, AutoMbpChannelInfo data) {
                view.hideLoading();
                view.showMbpChannelInfo(data);
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                view.hideLoading();
                view.showError(errorMsg);
            }
        });
    }
}
