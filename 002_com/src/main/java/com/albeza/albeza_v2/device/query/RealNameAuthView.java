/*
 * Receives the real-name authentication reply bean when the authentication request succeeds.
 */
package com.albeza.albeza_v2.device.query;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.RealNameAuthenticationRsBean;

public interface RealNameAuthView extends BaseView {

    void showRealNameAuth(RealNameAuthenticationRsBean bean);
}
