/*
 * Receives the unbind reply bean once the unbind request succeeds.
 */
package com.albeza.albeza_v2.device.query;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.UnbindDeviceRsBean;

public interface UnbindDeviceView extends BaseView {
    void showUnbindResult(UnbindDeviceRsBean bean);
}
