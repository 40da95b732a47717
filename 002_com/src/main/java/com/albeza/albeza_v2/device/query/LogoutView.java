/*
 * Receives the logout response bean; failures arrive through the inherited showError instead.
 */
package com.albeza.albeza_v2.device.query;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.LogoutRsBean;

public interface LogoutView extends BaseView {
    /**
     * 显示退出登录
     * @param jposBaseBean
     */
    public void showLogout(LogoutRsBean jposBaseBean);
}
