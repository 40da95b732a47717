package com.albeza.albeza_v2.presenter.register;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.CheckRegistIsExclusionInfo;

/**
 * Receives whether an ID number is free to register.
 */
public interface ExclusionCheckView extends BaseView {

    /**
     * The ID number was checked.
     */
    void onExclusionChecked(CheckRegistIsExclusionInfo checkRegistIsExclusionInfo);
}
