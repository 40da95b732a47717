/*
 * Reads the account type from the hosting activity's intent and loads that account's balances
 * through the agent package's BalanceTypePresenter, a different class with the same simple name.
 * The list-style callback delivers one DataBean, shown through showBalanceType, and ignores its
 * page size and total count; failures go to showError, with no loading indicator.
 */
package com.albeza.albeza_v2.presenter.bankcard;

import android.app.Activity;

import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.BalanceTypeRsBean;
import com.albeza.common.lib.mvp.base.presenter.BasePresenter;

/**
 * Loads the balances and fee parameters (reqBalanceType) of the account the screen was opened
 * for (its "balanceType" extra).
 */
public class BalanceTypePresenter extends BasePresenter<BalanceTypeView> {

    public void loadBalanceTypes() {
        if (!isViewAttached()) {
            return;
        }
        // The cast requires the presenter's context to be an Activity; a missing extra yields
        // null, which is passed on as it is.
        String balanceType = ((Activity) context).getIntent().getStringExtra("balanceType");
        new com.albeza.albeza_v2.agent.BalanceTypePresenter(view).load(balanceType,
                new Callbacks.ListResultCallback<BalanceTypeRsBean.DataBean>() {
                    @Override
                    public void onSuccess(String tag, int pageSize, BalanceTypeRsBean.DataBean data, int totalCount) {
                        view.showBalanceType(data);
                    }

                    @Override
                    public void onFailure(String tag, int pageNumber, String errorMsg) {
                        view.showError(errorMsg);
                    }
                });
    }
}
