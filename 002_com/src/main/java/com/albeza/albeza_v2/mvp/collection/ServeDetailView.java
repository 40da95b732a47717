package com.albeza.albeza_v2.mvp.collection;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.FialMerComboInfo;

/**
 * The collection-service detail screen: receives the application as the review left it.
 */
public interface ServeDetailView extends BaseView {

    /**
     * Shows the application's items, merchant data, rates, limits and failure cause.
     */
    void showMerchantFialMerComboSuccess(FialMerComboInfo fialMerComboInfo);
}
