/*
 * Drives the collection-service list. Each request builds a MerchantProductPresenter over the view
 * and passes the caller's params to its load. A ContentBeanInfo reply goes to showContent and the
 * error text to showError. Loading is shown first and hidden in both outcomes.
 */
package com.albeza.albeza_v2.presenter.collection;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.ContentBeanInfo;
import com.albeza.albeza_v2.merchant.MerchantProductPresenter;

import java.util.Map;

/**
 * Loads the merchant's collection services.
 */
public class CollectionServePresenter extends BasePresenter<CollectionServeView> {

    private MerchantProductPresenter model;

    /**
     * Requests one page of services (merchantNo, terminalNo, pageNum).
     */
    public void requestServeContent(Map<String, Object> params) {
        // Without an attached view nothing is requested and no loading is shown.
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        model = new MerchantProductPresenter(view);
        model.load(params, new Callbacks.ResultCallback<ContentBeanInfo>() {
            @Override
            public void onSuccess(String tag, ContentBeanInfo data) {
                view.hideLoading();
                view.showContent(data);
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                view.hideLoading();
                view.showError(errorMsg);
            }
        });
    }
}
