/*
 * Receives the single receiver record returned by a successful receiver lookup.
 */
package com.albeza.albeza_v2.device.transfer;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.ReceiverInfoRsBean;

public interface ReceiverInfoView extends BaseView {
    void showReceiverInfo(ReceiverInfoRsBean.DataBean receiver);
}
