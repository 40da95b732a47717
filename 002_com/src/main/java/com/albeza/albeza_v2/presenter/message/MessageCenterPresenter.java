/*
 * Loads one page of merchant notices through MerchantNoticeModel. Both outcomes are reported
 * through the single method showMerchantNotice: an error message with null notices, or null with
 * the notices.
 */
package com.albeza.albeza_v2.presenter.message;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.MerchantNoticeRsBean;
import com.albeza.albeza_v2.presenter.merchant2.MerchantNoticeModel;

import java.util.Map;

/**
 * Loads the merchant's notices.
 */
public class MessageCenterPresenter extends BasePresenter<MessageCenterView> {

    private MerchantNoticeModel model;

    /**
     * Queries one page of notices (merNo, p, show_Status); a failure hands the message and no notices.
     */
    public void queryMessages(Map<String, Object> params) {
        // No view attached means no request and no callback.
        if (!isViewAttached()) {
            return;
        }
        model = new MerchantNoticeModel(view);
        // The view tells the outcomes apart by which argument is null; here a successful call
        // always passes null as the first.
        model.load(params, new Callbacks.ResultCallback<MerchantNoticeRsBean>() {
            @Override
            public void onSuccess(String tag, MerchantNoticeRsBean data) {
                view.showMerchantNotice(null, data);
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                view.showMerchantNotice(errorMsg, null);
            }
        });
    }
}
