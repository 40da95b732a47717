package com.albeza.common.lib.mvp.rx.observer;

import com.albeza.common.lib.bean.Result;
import com.albeza.common.lib.mvp.rx.transformer.ApiException;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observes a Result reply. Code 200 with data calls onSuccess(tag, code, data, total); any other
 * reply (including 200 without data) calls onFailure(tag, code, message), and a failed call
 * onFailure(tag, -1001, message) as ErrorResumeFunction reports it.
 */
public abstract class ResultObserver<T> implements Observer<Result<T>> {

    protected String tag;

    public ResultObserver() {
    }

    public ResultObserver(String tag) {
        this.tag = tag;
    }

    public abstract void onSuccess(String tag, int code, T data, int total);

    public abstract void onFailure(String tag, int code, String message);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Result<T> result) {
        if (result.getCode() == Result.SUCCESS && result.getData() != null) {
            onSuccess(tag, result.getCode(), result.getData(), result.getTotal());
        } else {
            onFailure(tag, result.getCode(), result.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            onFailure(tag, ((ApiException) e).getCode(), e.getMessage());
        } else {
            onFailure(tag, ErrorResumeFunction.NETWORK_ERROR, e.getMessage() != null ? e.getMessage() : e.toString());
        }
    }

    @Override
    public void onComplete() {
    }
}
