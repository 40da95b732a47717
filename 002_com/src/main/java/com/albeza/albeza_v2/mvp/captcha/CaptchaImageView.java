package com.albeza.albeza_v2.mvp.captcha;

import com.albeza.common.lib.mvp.ui.view.BaseView;

/**
 * Receives a fresh image captcha (the picture's bytes).
 */
public interface CaptchaImageView extends BaseView {

    void onCaptchaRefreshed(byte[] imageBytes);
}
