package com.albeza.albeza_v2.presenter.collection;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.ContentBeanInfo;

/**
 * The collection-service list: receives one page of services.
 */
public interface CollectionServeView extends BaseView {

    /**
     * Shows the services and their review state.
     */
    void showContent(ContentBeanInfo contentBeanInfo);
}
