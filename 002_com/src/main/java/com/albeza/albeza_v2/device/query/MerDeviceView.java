/*
 * Target for merchant-device results; showMerDevice receives the response after loading ends.
 */
package com.albeza.albeza_v2.device.query;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.GetMerDeviceRsBean;

public interface MerDeviceView extends BaseView {
    /**
     * 显示商户机具
     */
    public void showMerDevice(GetMerDeviceRsBean jposBaseBean);
}
