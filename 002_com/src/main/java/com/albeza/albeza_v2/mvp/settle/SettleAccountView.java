package com.albeza.albeza_v2.mvp.settle;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.CheckSettleAccountNoInfo;

/**
 * The settlement screen: receives the bank found for a card number.
 */
public interface SettleAccountView extends BaseView {

    /**
     * The card number was looked up; the body is its bank name.
     */
    void onSettleAccountChecked(CheckSettleAccountNoInfo checkSettleAccountNoInfo);
}
