/*
 * Looks up a list of serial-number strings by name, type and page size and hands them to a
 * ResultCallback. It is built from a token flag rather than a view, so there is no view check, no
 * loading indicator and no lifecycle binding. The subscription runs until the stream terminates.
 */
package com.albeza.albeza_v2.presenter.transfer;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.api2.ApiCallbacks;

import java.util.List;

public class TransferSnPresenter extends BaseRequest implements ApiCallbacks.PagedResultCallback114<List<String>> {

    public TransferSnPresenter(boolean isNeedToken) {
        super(isNeedToken);
    }

    @Override
    public void load(String name, int type, int pageSize, ResultCallback<List<String>> callback) {
        // Only the callback is checked; a null callback throws before any request is made.
        if (callback == null) throw new IllegalStateException("=== resultCallBack is null===");
        // The inherited params field is sent as the map, so whatever earlier code stored there
        // goes with this request, and load adds nothing to it.
        getApi2().reqlistTransferSn(name, type, pageSize, params)
                .compose(RxTransformers.transformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())//最后一层异常过滤保护
                .subscribe(new ResultObserver<List<String>>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, List<String> result, int total) {
                        // Only msg and the string list are passed on; code and total are dropped.
                        callback.onSuccess(msg, result);
                    }

                    @Override
                    public void onFailure(String msg, int code, String result) {
                        callback.onFailure(msg, result);
                    }
                });
    }


}
