/*
 * Target for device-list results: showDeviceInfoList receives the list response, while failures go
 * through the inherited showError.
 */
package com.albeza.albeza_v2.device.query;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.QueryDeviceInfoListRsBean;

public interface QueryDeviceInfoListView extends BaseView {
    /**
     * 显示设备列表信息
     * @param jposBaseBean
     */
    public void showDeviceInfoList(QueryDeviceInfoListRsBean jposBaseBean);
}
