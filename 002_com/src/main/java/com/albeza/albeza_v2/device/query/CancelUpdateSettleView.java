/*
 * Receives the reply bean of a successful settlement-update cancellation; loading and error
 * display come from BaseView.
 */
package com.albeza.albeza_v2.device.query;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.CancleUpdateSettleRsBean;

public interface CancelUpdateSettleView extends BaseView {
    void showCancelUpdateSettle(CancleUpdateSettleRsBean bean);
}
