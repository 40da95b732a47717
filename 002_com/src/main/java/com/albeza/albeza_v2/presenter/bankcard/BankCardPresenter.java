/*
 * Asks BankInfoListPresenter for the bank entries and hands the list to a BankInfoView. The view's
 * loading indicator is shown before the request and hidden in both outcomes. On failure the error
 * message is dropped, and the view is told to go on to the balance types instead.
 */
package com.albeza.albeza_v2.presenter.bankcard;

import com.albeza.albeza_v2.bankcard.BankInfoListPresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.BankInfo;
import com.albeza.common.lib.mvp.base.presenter.BasePresenter;

import java.util.List;

/**
 * Loads the banks' logos and backgrounds (reqBankInfoList) for the withdrawal screen.
 */
public class BankCardPresenter extends BasePresenter<BankInfoView> {

    public void loadBankCards() {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        new BankInfoListPresenter(null, view).complete(new Callbacks.ResultCallback<List<BankInfo.DataBean>>() {
            @Override
            public void onSuccess(String tag, List<BankInfo.DataBean> data) {
                view.hideLoading();
                view.onBankInfoLoaded(data);
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                view.hideLoading();
                // The error text is not shown; the view carries on without bank info.
                view.loadBalanceTypes();
            }
        });
    }
}
