/*
 * Receives the succeed flag and header message of an accepted address update.
 */
package com.albeza.albeza_v2.address;

import com.albeza.common.lib.mvp.ui.view.BaseView;

public interface UpdateMerAddressView extends BaseView {
    void showUpdateResult(boolean isSucceed, String msg);
}
