package com.albeza.albeza_v2.mvp.product;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.RequireItemInfo;

/**
 * The device-binding screen: receives the items the chosen product requires.
 */
public interface BindProductView extends BaseView {

    /**
     * Opens the merchant data form for the required items.
     */
    void openAddBaseInfo(RequireItemInfo response);
}
