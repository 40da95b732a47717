package com.albeza.albeza_v2.presenter.home;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.MerYxMerNameAndOffInfo;

/**
 * Receives the state of the merchant privilege entry.
 */
public interface MerStatusView extends BaseView {

    void showMerNameAndOff(MerYxMerNameAndOffInfo bean);
}
