/*
 * Callback surface that the bank-list presenter drives; showBankCodeInfo receives the response
 * bean after loading is hidden.
 */
package com.albeza.albeza_v2.device.query;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.GetBankCodeInfoRsBean;

public interface BankCodeInfoView extends BaseView {
    /**
     * 显示开户行清单信息
     * @param jposBaseBean
     */
    public void showBankCodeInfo(GetBankCodeInfoRsBean jposBaseBean);
}
