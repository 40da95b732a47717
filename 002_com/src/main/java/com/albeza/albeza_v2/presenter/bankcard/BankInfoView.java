package com.albeza.albeza_v2.presenter.bankcard;

import com.albeza.albeza_v2.bean.BankInfo;
import com.albeza.common.lib.mvp.ui.view.BaseView;

import java.util.List;

/**
 * Receives the banks' logos and backgrounds; told to go on to the balance when they can't be had.
 */
public interface BankInfoView extends BaseView {

    void onBankInfoLoaded(List<BankInfo.DataBean> dataBeanList);

    void loadBalanceTypes();
}
