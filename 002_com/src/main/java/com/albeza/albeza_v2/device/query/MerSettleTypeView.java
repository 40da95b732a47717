/*
 * Target for settlement-type results; showMerSettleType is called with the response once loading
 * is hidden.
 */
package com.albeza.albeza_v2.device.query;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.GetMerSettleTypeRsBean;

public interface MerSettleTypeView extends BaseView {
    /**
     * 显示结算类型
     */
    public void showMerSettleType(GetMerSettleTypeRsBean jposBaseBean);
}
