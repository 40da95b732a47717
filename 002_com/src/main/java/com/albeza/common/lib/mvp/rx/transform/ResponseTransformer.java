package com.albeza.common.lib.mvp.rx.transform;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Passes the reply on as it came (a Result or a whole bean, the observer reads it), running the
 * call on the io scheduler and delivering on the Android main thread.
 */
public final class ResponseTransformer {

    private ResponseTransformer() {
    }

    public static <T> ObservableTransformer<T, T> create() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
