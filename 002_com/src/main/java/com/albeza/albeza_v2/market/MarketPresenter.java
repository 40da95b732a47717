/*
 * Requests market display entries for a parameter map through MarketApi and passes the returned
 * list to MarketView, or the error message on failure. Each callback hides the view's loading
 * state before reporting.
 */
package com.albeza.albeza_v2.market;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.api2.market.MarketApi;
import com.albeza.albeza_v2.bean.MarketShowInfo;
import com.albeza.albeza_v2.presenter.Contracts;

import java.util.List;
import java.util.Map;

public class MarketPresenter extends BasePresenter<MarketView> implements Contracts.Market {
    private static final String TAG = "a";
    private MarketApi model;

    @Override
    public void loadMarketInfo(Map<String, Object> map) {
        // No request is made while the view is detached.
        if (!isViewAttached())
            return;

        model = new MarketApi(view);
        model.requestMarketInfo(map, new Callbacks.ResultCallback<List<MarketShowInfo.DataBean>>() {
            @Override
            public void onSuccess(String key, List<MarketShowInfo.DataBean> result) {
                view.hideLoading();
                // The list goes to the view exactly as received, with no header or null check
                // here.
                view.showMarketList(result);
            }

            @Override
            public void onFailure(String key, String errorMsg) {
                view.hideLoading();
                view.showError(errorMsg);
            }
        });
    }
}
