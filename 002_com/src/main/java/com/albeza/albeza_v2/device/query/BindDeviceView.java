/*
 * Receives the bind-device reply bean once the binding request succeeds.
 */
package com.albeza.albeza_v2.device.query;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.BindDeviceRsBean;

public interface BindDeviceView extends BaseView {
    void showBindDevice(BindDeviceRsBean bean);
}
