/*
 * Fetches an address for a location through getApi2().reqMerchantGetAddressByLocation and hands
 * the outcome to a ResultCallback. Unlike the typed responses in the other presenters, this one
 * reads the raw ResponseBody as a string and parses it twice with Gson. The first parse goes into
 * JsonHeader to test the success flag, and the second goes into AddressByLocationInfo only when
 * that flag is set.
 */
package com.albeza.albeza_v2.presenter.merchant;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.SimpleResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.AddressByLocationInfo;
import com.albeza.albeza_v2.bean.JsonHeader;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

import java.util.Map;

public class AddressByLocationPresenter extends BaseRequest implements ApiCallbacks.AddressByLocationRequest<AddressByLocationInfo> {

    public AddressByLocationPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(Map<String, Object> map, @NonNull Callbacks.ResultCallback<AddressByLocationInfo> callback) {
        // Both checks throw before params is touched or any request is made, so a failed check
        // leaves nothing half-done.
        if (view == null) throw new IllegalStateException("=== reqAccDetail mView is null===");
        if (callback == null) throw new IllegalStateException("=== resultCallBack is null===");
        // The caller's entries are merged into the inherited params, and a key already present
        // takes the caller's value.
        params.putAll(map);
        getApi2().reqMerchantGetAddressByLocation(params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new SimpleResultObserver<ResponseBody>(tag) {
                    @Override
                    public void onSuccess(String tag, ResponseBody info) {
                        // readBody turns the body into one string that both Gson parses below use.
                        // For a header with succeed false and errMsg "busy", the callback gets
                        // onFailure(tag, "busy") and AddressByLocationInfo is never built.
                        String resultStr = AddressByLocationPresenter.this.readBody(info);
                        JsonHeader jsonHeader = new Gson().fromJson(resultStr, JsonHeader.class);
                        if (jsonHeader.getHeader().getSucceed()) {
                            AddressByLocationInfo addressByLocationInfo = new Gson().fromJson(resultStr, AddressByLocationInfo.class);
                            callback.onSuccess(tag, addressByLocationInfo);
                        } else {
                            callback.onFailure(tag, jsonHeader.getHeader().getErrMsg());
                        }

                    }

                    @Override
                    public void onFailure(String tag, String msg) {
                        callback.onFailure(tag, msg);
                    }
                });

    }
}
