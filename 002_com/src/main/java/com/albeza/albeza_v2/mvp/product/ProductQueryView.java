package com.albeza.albeza_v2.mvp.product;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.ServiceInfo;

/**
 * The device-binding screen: receives the products found for a device SN.
 */
public interface ProductQueryView extends BaseView {

    /**
     * Shows the products the device can be bound to.
     */
    void showProducts(ServiceInfo serviceInfo);
}
