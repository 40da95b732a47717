package com.albeza.common.lib.mvp.rx.observer;

import com.albeza.common.lib.bean.Result;

/**
 * Observes a Result reply and hands over its message with it: code 200 calls
 * onSuccess(tag, code, data, message, total); any other code onFailure(tag, code, message,
 * message, total), and a failed call onFailure(tag, -1001, message, message, 0).
 */
public abstract class MultiResultObserver<T> extends ResultObserver<T> {

    public MultiResultObserver(String tag) {
        super(tag);
    }

    public abstract void onSuccess(String tag, int code, T data, String message, int total);

    public abstract void onFailure(String tag, int code, String message, String detail, int total);

    @Override
    public void onNext(Result<T> result) {
        if (result.getCode() == Result.SUCCESS) {
            onSuccess(tag, result.getCode(), result.getData(), result.getMessage(), result.getTotal());
        } else {
            onFailure(tag, result.getCode(), result.getMessage(), result.getMessage(), result.getTotal());
        }
    }

    @Override
    public final void onSuccess(String tag, int code, T data, int total) {
    }

    @Override
    public final void onFailure(String tag, int code, String message) {
        onFailure(tag, code, message, message, 0);
    }
}
