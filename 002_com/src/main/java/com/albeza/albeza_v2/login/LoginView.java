package com.albeza.albeza_v2.login;

import com.albeza.common.lib.mvp.ui.view.BaseView;

/**
 * Receives the confirmation message after a successful login.
 */
public interface LoginView extends BaseView {
    void showLoginSuccess(String msg);
}
