/*
 * Receives the WeChat user reply bean after a lookup succeeds.
 */
package com.albeza.albeza_v2.device.query;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.WeChatUserRsBean;

public interface WeChatUserView extends BaseView {
    void showWeChatUser(WeChatUserRsBean bean);
}
