package com.albeza.common.lib.mvp.ui.view;

import com.uber.autodispose.AutoDisposeConverter;

/**
 * What a presenter and its request classes may ask of any screen: the loading indicator, errors,
 * and the lifecycle that ends the screen's subscriptions.
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    void showNetworkError(int statusCode, String errMsg);

    void showError(String errMsg);

    <T> AutoDisposeConverter<T> bindAutoDispose();
}
