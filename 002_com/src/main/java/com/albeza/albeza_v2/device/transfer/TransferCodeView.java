/*
 * Receives either the success text or the failure text of a transfer-code request.
 */
package com.albeza.albeza_v2.device.transfer;

import com.albeza.common.lib.mvp.ui.view.BaseView;

public interface TransferCodeView extends BaseView {
    void showSuccess(String msg);

    void showFailure(String msg);
}
