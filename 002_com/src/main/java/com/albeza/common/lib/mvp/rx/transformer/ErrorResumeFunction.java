package com.albeza.common.lib.mvp.rx.transformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Turns any failure of a call (no connection, timeout, HTTP error such as "HTTP 404", unreadable
 * reply) into an ApiException with code -1001 and the failure's message, which the observers
 * hand to onFailure. T is the element type of the observable it is attached to.
 */
public class ErrorResumeFunction<T> implements Function<Throwable, ObservableSource<? extends T>> {

    /** Code reported for network failures. */
    public static final int NETWORK_ERROR = -1001;

    @Override
    public ObservableSource<? extends T> apply(Throwable throwable) {
        if (throwable instanceof ApiException) {
            return Observable.error(throwable);
        }
        String message = throwable.getMessage() != null ? throwable.getMessage() : throwable.toString();
        return Observable.error(new ApiException(NETWORK_ERROR, message, throwable));
    }
}
