/*
 * Cancels a pending settlement update by passing the body map to the merchant2 presenter of the
 * same simple name. Its callback hides loading, then shows the CancleUpdateSettleRsBean on success
 * or the message text on failure.
 */
package com.albeza.albeza_v2.device.query;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.CancleUpdateSettleRsBean;
import com.albeza.albeza_v2.device.contract.CancelUpdateSettleContract;

import java.util.Map;

public class CancelUpdateSettlePresenter extends BasePresenter<CancelUpdateSettleView> implements CancelUpdateSettleContract {
    private static final String TAG = "e";

    /**
     * Fully qualified to avoid clashing with this class's own name, and replaced on every call.
     */
    private com.albeza.albeza_v2.presenter.merchant2.CancelUpdateSettlePresenter model;
    @Override
    public void cancelUpdateSettle(Map<String, Object> body) {
        // Returns early without a request when the view is detached.
        if (!isViewAttached()) {
            return;
        }
        model = new com.albeza.albeza_v2.presenter.merchant2.CancelUpdateSettlePresenter(view);
        model.load(body,new Callbacks.ResultCallback<CancleUpdateSettleRsBean>(){

            @Override
            public void onSuccess(String tag, CancleUpdateSettleRsBean bean) {
                view.hideLoading();
                view.showCancelUpdateSettle(bean);
            }

            @Override
            public void onFailure(String tag, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
