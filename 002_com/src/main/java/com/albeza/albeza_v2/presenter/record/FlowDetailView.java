package com.albeza.albeza_v2.presenter.record;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.VasStatusDetailRsBean;

/**
 * Shows the data-service fee of an order.
 */
public interface FlowDetailView extends BaseView {

    void showFlowDetail(VasStatusDetailRsBean vasStatusDetailRsBean);
}
