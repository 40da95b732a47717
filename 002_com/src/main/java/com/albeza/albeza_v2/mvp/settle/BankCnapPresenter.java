package com.albeza.albeza_v2.mvp.settle;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.BankAndCnapInfo;
import com.albeza.albeza_v2.presenter.merchant.BankAndCnapPresenter;

import java.util.Map;

/**
 * Looks up the bank and its CNAPS number for a city.
 */
public class BankCnapPresenter extends BasePresenter<BankCnapView> {

    private BankAndCnapPresenter model;

    /**
     * Requests the banks (cityName with bankName or account_no).
     */
    public void reqBankAndCnap(Map<String, Object> params) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        model = new BankAndCnapPresenter(view);
        model.load(params, new Callbacks.ResultCallback<BankAndCnapInfo>() {
            @Override
            public void onSuccess(String tag, BankAndCnapInfo data) {
                view.hideLoading();
                view.onBankCnapLoaded(data);
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                view.hideLoading();
                view.showError(errorMsg);
            }
        });
    }
}
