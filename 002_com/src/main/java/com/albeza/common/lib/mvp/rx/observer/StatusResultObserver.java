package com.albeza.common.lib.mvp.rx.observer;

/**
 * Observes a Result reply as ResultObserver does: onSuccess(tag, status, data, total) for code 200
 * with data, onFailure(tag, status, message) otherwise.
 */
public abstract class StatusResultObserver<T> extends ResultObserver<T> {

    public StatusResultObserver() {
    }

    public StatusResultObserver(String tag) {
        super(tag);
    }
}
