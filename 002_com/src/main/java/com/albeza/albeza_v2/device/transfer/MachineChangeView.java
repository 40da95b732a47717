/*
 * Receives the message text shown after a machine change succeeds.
 */
package com.albeza.albeza_v2.device.transfer;

import com.albeza.common.lib.mvp.ui.view.BaseView;

public interface MachineChangeView extends BaseView {
    void showSuccess(String bean);
}
