/*
 * Sends the settlement holder's identity and card data to BaseInfoCheckPresenter. The check's
 * answer goes to MerchantInfoView through showBaseInfoCheck, or the error message through
 * showError.
 */
package com.albeza.albeza_v2.mvp.collection;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.BaseInfoCheckInfo;
import com.albeza.albeza_v2.presenter.merchant.BaseInfoCheckPresenter;

import java.util.Map;

/**
 * Checks the settlement identity (name, ID, card, bank mobile) before an update.
 */
public class SettlePresenter extends BasePresenter<MerchantInfoView> {

    /**
     * A fresh model is built per call; the field keeps only the newest one.
     */
    private BaseInfoCheckPresenter model;

    /**
     * Sends the identity and card data to be checked.
     */
    public void reqBaseInfoCheck(Map<String, Object> params) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        model = new BaseInfoCheckPresenter(view);
        model.load(params, new Callbacks.ResultCallback<BaseInfoCheckInfo>() {
            @Override
            public void onSuccess(String tag, BaseInfoCheckInfo data) {
                // The answer is passed on as it is; whether the check passed is for the view to
                // read from it.
                view.hideLoading();
                view.showBaseInfoCheck(data);
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                view.hideLoading();
                view.showError(errorMsg);
            }
        });
    }
}
