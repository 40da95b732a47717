package com.albeza.common.lib.mvp.rx.observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observes a reply that is the whole bean: onSuccess(tag, bean) for it, onFailure(tag, message)
 * for a failed call (ErrorResumeFunction has turned it into an ApiException with its message).
 */
public abstract class SimpleResultObserver<T> implements Observer<T> {

    protected String tag;

    public SimpleResultObserver() {
    }

    public SimpleResultObserver(String tag) {
        this.tag = tag;
    }

    public abstract void onSuccess(String tag, T data);

    public abstract void onFailure(String tag, String message);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T data) {
        onSuccess(tag, data);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(tag, e.getMessage() != null ? e.getMessage() : e.toString());
    }

    @Override
    public void onComplete() {
    }
}
