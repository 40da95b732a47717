/*
 * Declares the single callback through which a merchant device detail bean reaches the screen.
 */
package com.albeza.albeza_v2.device.query;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.QueryMerDeviceDetailRsBean;

public interface QueryDeviceDetailView extends BaseView {
    void showMerDeviceDetail(QueryMerDeviceDetailRsBean bean);
}
