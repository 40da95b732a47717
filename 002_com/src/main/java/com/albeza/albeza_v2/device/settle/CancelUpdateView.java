package com.albeza.albeza_v2.device.settle;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.MerAccInfo;

/**
 * The settlement-card screen: shows the account and any change under review (which it can cancel).
 */
public interface CancelUpdateView extends BaseView {

    /**
     * The merchant's settlement account has loaded.
     */
    void showSettleInfo(MerAccInfo.BodyBean merAccInfo);
}
