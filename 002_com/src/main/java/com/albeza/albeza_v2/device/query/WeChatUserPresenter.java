/*
 * Looks up a WeChat user by passing the body map to a WeChatUserModel built on the attached view.
 * Loading is hidden first in both cases. Success then passes the WeChatUserRsBean to
 * showWeChatUser, and failure passes the message to showError.
 */
package com.albeza.albeza_v2.device.query;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.WeChatUserRsBean;
import com.albeza.albeza_v2.device.contract.WeChatUserContract;
import com.albeza.albeza_v2.presenter.merchant2.WeChatUserModel;

import java.util.Map;

public class WeChatUserPresenter extends BasePresenter<WeChatUserView> implements WeChatUserContract {
    private static final String TAG = "al";

    /**
     * Replaced on every queryWeChatUser call, so it keeps only the latest query's model.
     */
    private WeChatUserModel model;
    @Override
    public void queryWeChatUser(Map<String, Object> body) {
        // Returns without a request when the view is detached.
        if (!isViewAttached()) {
            return;
        }
        model = new WeChatUserModel(view);
        model.load(body,new Callbacks.ResultCallback<WeChatUserRsBean>(){

            @Override
            public void onSuccess(String tag, WeChatUserRsBean bean) {
                view.hideLoading();
                view.showWeChatUser(bean);
            }

            @Override
            public void onFailure(String tag, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
