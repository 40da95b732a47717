/*
 * Receives the QR code reply bean after a query succeeds.
 */
package com.albeza.albeza_v2.device.query;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.QueryQrCodeRsBean;

public interface QueryQrCodeView extends BaseView {
    void showQrCode(QueryQrCodeRsBean bean);
}
