package com.albeza.albeza_v2.mvp.merchant;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.MerchantGetMerStatusInfo;

/**
 * Receives the merchant's review state.
 */
public interface MerchantStatusView extends BaseView {

    /**
     * Shows the merchant's review state.
     */
    void showMerStatus(MerchantGetMerStatusInfo merchantGetMerStatusInfo);
}
