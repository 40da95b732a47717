package com.albeza.albeza_v2.mvp.collection;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.BaseInfoCheckInfo;
import com.albeza.albeza_v2.bean.MerchantUpdateMerInfo;

/**
 * Receives the identity check and the update of corrected merchant data.
 */
public interface MerchantInfoView extends BaseView {

    /**
     * The identity and settlement card check answered.
     */
    void showBaseInfoCheck(BaseInfoCheckInfo baseInfoCheckInfo);

    /**
     * The corrected merchant data was submitted.
     */
    void showUpdateMerInfo(MerchantUpdateMerInfo merchantUpdateMerInfo);
}
