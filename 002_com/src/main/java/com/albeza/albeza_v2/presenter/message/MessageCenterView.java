package com.albeza.albeza_v2.presenter.message;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.MerchantNoticeRsBean;

/**
 * Receives the merchant's notices, or the error message and null.
 */
public interface MessageCenterView extends BaseView {

    void showMerchantNotice(String errMsg, MerchantNoticeRsBean vo);
}
