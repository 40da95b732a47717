package com.albeza.albeza_v2.presenter.register;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.RegAgeScopeInfo;

/**
 * Receives whether the ID holder's age is allowed.
 */
public interface AgeScopeView extends BaseView {

    /**
     * The age was checked.
     */
    void onAgeScopeChecked(RegAgeScopeInfo regAgeScopeInfo);
}
