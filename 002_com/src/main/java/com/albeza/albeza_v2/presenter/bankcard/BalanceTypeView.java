package com.albeza.albeza_v2.presenter.bankcard;

import com.albeza.albeza_v2.bean.BalanceTypeRsBean;
import com.albeza.common.lib.mvp.ui.view.BaseView;

/**
 * Shows one account's balances and withdrawal fee parameters.
 */
public interface BalanceTypeView extends BaseView {

    void showBalanceType(BalanceTypeRsBean.DataBean dataBean);
}
