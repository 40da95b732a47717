/*
 * Receives device-detail results from presenters that implement the device-detail contract, after
 * their loading indicator is hidden.
 */
package com.albeza.albeza_v2.device.query;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.DeviceDetailRsBean;

public interface DeviceDetailView extends BaseView {
    /**
     * 显示设备详情
     * @param jposBaseBean
     */
    public void showDeviceDetail(DeviceDetailRsBean jposBaseBean);
}
