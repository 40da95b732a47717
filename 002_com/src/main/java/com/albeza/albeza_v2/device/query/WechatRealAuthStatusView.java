/*
 * Receives the WeChat real-name authentication status bean when the status query succeeds.
 */
package com.albeza.albeza_v2.device.query;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.WechatRealAuthStatusRsBean;

public interface WechatRealAuthStatusView extends BaseView {
    void showWechatRealAuthStatus(WechatRealAuthStatusRsBean bean);
}
