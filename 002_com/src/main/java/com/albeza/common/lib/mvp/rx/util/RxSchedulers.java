package com.albeza.common.lib.mvp.rx.util;

import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;

import io.reactivex.ObservableTransformer;

/**
 * Runs a call on the io scheduler and delivers its result on the Android main thread.
 */
public final class RxSchedulers {

    private RxSchedulers() {
    }

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return RxTransformers.applySchedulers();
    }
}
