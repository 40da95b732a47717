/*
 * Receives the settlement-type update reply bean when the update succeeds.
 */
package com.albeza.albeza_v2.device.query;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.UpdateSettleTypeRsBean;

public interface UpdateSettleTypeView extends BaseView {
    void showUpdateSettleType(UpdateSettleTypeRsBean bean);
}
