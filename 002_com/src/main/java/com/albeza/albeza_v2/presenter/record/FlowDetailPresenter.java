/*
 * Asks the server for an order's value-added service status detail and hands the reply to the
 * attached FlowDetailView, with a loading indicator around the request. The request goes out only
 * while a view is attached. The success and failure callbacks both hide the indicator before they
 * show the result or the error message.
 */
package com.albeza.albeza_v2.presenter.record;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.common.lib.mvp.rx.observer.SimpleResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.albeza_v2.api.RetrofitManager;
import com.albeza.albeza_v2.bean.VasStatusDetailRsBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the data-service (flow) fee of an order.
 */
public class FlowDetailPresenter extends BasePresenter<FlowDetailView> {

    public void getFlowDetail(String orderNo) {
        // With no attached view there is nothing to show the result on, so no request is sent and
        // no loading indicator appears.
        if (!isViewAttached()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The order number is the only parameter, sent under the key "orderNo".
        params.put("orderNo", orderNo);
        view.showLoading();
        // onErrorResumeNext hands any error in the stream to ErrorResumeFunction, and the stream
        // that function returns is what the observer then sees.
        RetrofitManager.getInstance().getApi2().reqQueryVasStatusDetail(params)
                .compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .subscribe(new SimpleResultObserver<VasStatusDetailRsBean>() {
                    @Override
                    public void onSuccess(String tag, VasStatusDetailRsBean data) {
                        view.hideLoading();
                        view.showFlowDetail(data);
                    }

                    @Override
                    public void onFailure(String tag, String message) {
                        view.hideLoading();
                        view.showError(message);
                    }
                });
    }
}
