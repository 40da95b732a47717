package com.albeza.common.lib.mvp.rx.transformer;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a call on the io scheduler and delivers its result on the Android main thread. The three
 * names are the same transformer.
 */
public final class RxTransformers {

    private RxTransformers() {
    }

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> transformer() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<T, T> defaultTransformer() {
        return applySchedulers();
    }
}
