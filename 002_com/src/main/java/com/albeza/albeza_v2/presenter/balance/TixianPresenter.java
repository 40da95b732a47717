package com.albeza.albeza_v2.presenter.balance;

import com.albeza.albeza_v2.bankcard.SettleCardListPresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.BankCardInfo;
import com.albeza.common.lib.mvp.base.presenter.BasePresenter;

import java.util.List;

/**
 * The withdrawal of one account: once the account is known, loads the settlement cards it can
 * go to (settleCardList).
 */
public class TixianPresenter extends BasePresenter<BankCardListView> {

    /** The cards are the same for each account, so the account only starts the load. */
    public void setBalanceType(String balanceType) {
        if (!isViewAttached()) {
            return;
        }
        new SettleCardListPresenter(null, view).complete(new Callbacks.ResultCallback<List<BankCardInfo.DataBean>>() {
            @Override
            public void onSuccess(String tag, List<BankCardInfo.DataBean> data) {
                view.showBankCards(data);
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }
}
