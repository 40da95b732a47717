package com.albeza.albeza_v2.presenter.collection;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.BoundTerminalInfo;

/**
 * The bound-terminal list: receives the terminals of one business product.
 */
public interface BoundTerminalView extends BaseView {

    /**
     * Shows the bound terminals.
     */
    void showBoundTerminals(BoundTerminalInfo info);
}
