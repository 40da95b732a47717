package com.albeza.common.lib.mvp.rx.observer;

import com.albeza.common.lib.bean.Result;
import com.albeza.common.lib.mvp.rx.transformer.ApiException;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observes a Result reply and hands on the whole Result (so its total can be read): code 200 to
 * onSuccess, any other code to onFailure, a failed call to onFailure with code -1001 and no Result.
 */
public abstract class ResultDetailObserver<T> implements Observer<Result<T>> {

    protected String tag;

    public abstract void onSuccess(String tag, int code, String message, Result<T> result, int total);

    public abstract void onFailure(String tag, int code, String message, Result<T> result, int total);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Result<T> result) {
        if (result.getCode() == Result.SUCCESS) {
            onSuccess(tag, result.getCode(), result.getMessage(), result, result.getTotal());
        } else {
            onFailure(tag, result.getCode(), result.getMessage(), result, result.getTotal());
        }
    }

    @Override
    public void onError(Throwable e) {
        int code = e instanceof ApiException ? ((ApiException) e).getCode() : ErrorResumeFunction.NETWORK_ERROR;
        onFailure(tag, code, e.getMessage() != null ? e.getMessage() : e.toString(), null, 0);
    }

    @Override
    public void onComplete() {
    }
}
