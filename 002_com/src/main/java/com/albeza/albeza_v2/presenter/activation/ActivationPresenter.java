/*
 * Builds the campaign query from three strings and loads the merchant's activation campaign
 * through HappySendActModel, passing the reply to showHappySendAct or the failure message to
 * showError. No loading indicator is shown for this query.
 */
package com.albeza.albeza_v2.presenter.activation;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.HappySendAct_Info;
import com.albeza.albeza_v2.presenter.merchant2.HappySendActModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the merchant's activation campaign.
 */
public class ActivationPresenter extends BasePresenter<ActivationView> {

    /**
     * Model of the latest query; each call replaces it.
     */
    private HappySendActModel model;

    /**
     * Queries the campaign state of the merchant.
     */
    public void getActivationStatus(String merchantNo, String type, String source) {
        if (!isViewAttached()) {
            return;
        }
        // The three arguments become the merchantNo, type and source entries; a null argument is
        // stored as a null value.
        Map<String, Object> params = new HashMap<>();
        params.put("merchantNo", merchantNo);
        params.put("type", type);
        params.put("source", source);
        model = new HappySendActModel(view);
        model.load(params, new Callbacks.ResultCallback<HappySendAct_Info>() {
            @Override
            public void onSuccess(String tag, HappySendAct_Info data) {
                view.showHappySendAct(data);
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }
}
