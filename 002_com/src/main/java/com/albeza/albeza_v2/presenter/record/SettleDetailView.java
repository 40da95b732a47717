package com.albeza.albeza_v2.presenter.record;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.AccountDetailInfo;

/**
 * Shows the detail of one settlement.
 */
public interface SettleDetailView extends BaseView {

    void showSettleDetail(AccountDetailInfo.BodyEntity body);
}
