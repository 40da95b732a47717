/*
 * View contract that receives the list of market display entries returned by the request.
 */
package com.albeza.albeza_v2.market;

import com.albeza.albeza_v2.bean.MarketShowInfo;

import java.util.List;

import com.albeza.common.lib.mvp.ui.view.BaseView;

public interface MarketView extends BaseView {
    void showMarketList(List<MarketShowInfo.DataBean> datas);
}
