/*
 * Receives the success message text after a terminal transfer completes.
 */
package com.albeza.albeza_v2.device.transfer;

import com.albeza.common.lib.mvp.ui.view.BaseView;

public interface TerminalChangeView extends BaseView {
    void showSuccess(String msg);
}
