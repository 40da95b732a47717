package com.albeza.common.lib.mvp.rx.observer;

import com.albeza.common.lib.bean.Result;
import com.albeza.common.lib.mvp.rx.transformer.ApiException;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observes either reply shape; a subclass overrides the callbacks of the shape it gets.
 * A Result reply goes to onSuccess(tag, code, data, message, total), success being code 200, or to
 * onFailure(tag, code, message, data, total), whose third value is the text to show. A whole bean
 * goes to onSuccess(tag, bean). A failed call is reported to both onFailure
 * forms with code -1001.
 */
public abstract class BaseObserver<T> implements Observer<Object> {

    protected String tag;

    public BaseObserver() {
    }

    public BaseObserver(String tag) {
        this.tag = tag;
    }

    public void onSuccess(String tag, T data) {
    }

    public void onFailure(String tag, String message) {
    }

    public void onSuccess(String tag, int code, T data, String message, int total) {
    }

    public void onFailure(String tag, int code, String message, T data, int total) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(Object value) {
        if (value instanceof Result) {
            Result<T> result = (Result<T>) value;
            if (result.getCode() == Result.SUCCESS) {
                onSuccess(tag, result.getCode(), result.getData(), result.getMessage(), result.getTotal());
            } else {
                onFailure(tag, result.getCode(), result.getMessage(), result.getData(), result.getTotal());
            }
        } else {
            onSuccess(tag, (T) value);
        }
    }

    @Override
    public void onError(Throwable e) {
        int code = e instanceof ApiException ? ((ApiException) e).getCode() : ErrorResumeFunction.NETWORK_ERROR;
        String message = e.getMessage() != null ? e.getMessage() : e.toString();
        onFailure(tag, message);
        onFailure(tag, code, message, null, 0);
    }

    @Override
    public void onComplete() {
    }
}
