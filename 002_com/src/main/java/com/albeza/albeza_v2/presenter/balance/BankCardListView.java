package com.albeza.albeza_v2.presenter.balance;

import com.albeza.albeza_v2.bean.BankCardInfo;
import com.albeza.common.lib.mvp.ui.view.BaseView;

import java.util.List;

/**
 * Shows the settlement cards a withdrawal can go to.
 */
public interface BankCardListView extends BaseView {

    void showBankCards(List<BankCardInfo.DataBean> dataBeans);
}
