/*
 * Fetches the home page figures through StoreQueryIndexModel. The reply goes to
 * StoreIndexView.showStoreQueryIndex and the error text to showError. It never calls showLoading
 * or hideLoading, so the query runs without an indicator.
 */
package com.albeza.albeza_v2.presenter.home;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.StoreQueryIndexInfo;
import com.albeza.albeza_v2.presenter.merchant2.StoreQueryIndexModel;

import java.util.Map;

/**
 * Loads the home page figures: today's amount and trades and the banners.
 */
public class AccountPresenter extends BasePresenter<StoreIndexView> {

    private StoreQueryIndexModel model;

    /**
     * Queries the merchant account of today (merchantNo, accountType, subjectNo...).
     */
    public void queryAccount(Map<String, Object> params) {
        if (!isViewAttached()) {
            return;
        }
        // A fresh model per call keeps an earlier query's entries out of this one's params map.
        model = new StoreQueryIndexModel(view);
        model.load(params, new Callbacks.ResultCallback<StoreQueryIndexInfo>() {
            @Override
            public void onSuccess(String tag, StoreQueryIndexInfo data) {
                view.showStoreQueryIndex(data);
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }
}
