package com.albeza.albeza_v2.presenter.record;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.RecordDetailInfo;

/**
 * Shows the detail of one transaction.
 */
public interface TradeDetailView extends BaseView {

    void showTradeDetail(RecordDetailInfo.BodyEntity body);
}
