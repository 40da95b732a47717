package com.albeza.albeza_v2.mvp.product;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.MerchantMerInfoAddInfo;

/**
 * Receives the result of creating the merchant.
 */
public interface MerchantAddView extends BaseView {

    void onMerchantAdded(MerchantMerInfoAddInfo info);
}
