/*
 * Callback surface for the home page figures, fed by AccountPresenter's query.
 */
package com.albeza.albeza_v2.presenter.home;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.StoreQueryIndexInfo;

/**
 * Receives the home page figures.
 */
public interface StoreIndexView extends BaseView {

    void showStoreQueryIndex(StoreQueryIndexInfo storeQueryIndexInfo);
}
