/*
 * Receives the body of a successful merchant address reply for display.
 */
package com.albeza.albeza_v2.address;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.MerAddress;

public interface MerAddressView extends BaseView {
    void showAddress(MerAddress.BodyBean bodyBean);
}
