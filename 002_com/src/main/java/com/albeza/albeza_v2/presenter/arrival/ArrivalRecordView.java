package com.albeza.albeza_v2.presenter.arrival;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.QuerySettleInfo;

import java.util.List;

/**
 * Shows a page of settlement records (null or empty when there are none).
 */
public interface ArrivalRecordView extends BaseView {

    void showList(List<QuerySettleInfo.BodyBean> list);
}
