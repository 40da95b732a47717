package com.albeza.albeza_v2.mvp.merchant;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.AutoMbpChannelInfo;

/**
 * Receives the OCR channel the server picks for card photos.
 */
public interface AutoChannelView extends BaseView {

    /**
     * Shows the OCR channel.
     */
    void showMbpChannelInfo(AutoMbpChannelInfo autoMbpChannelInfo);
}
