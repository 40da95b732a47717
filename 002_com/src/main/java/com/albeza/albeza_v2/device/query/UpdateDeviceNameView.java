/*
 * Receives the rename reply bean after a device name update succeeds.
 */
package com.albeza.albeza_v2.device.query;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.UpdateDeviceNameRsBean;

public interface UpdateDeviceNameView extends BaseView {
    void showUpdateDeviceName(UpdateDeviceNameRsBean bean);
}
