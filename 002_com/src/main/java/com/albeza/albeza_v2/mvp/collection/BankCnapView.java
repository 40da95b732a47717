package com.albeza.albeza_v2.mvp.collection;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.BankAndCnapInfo;

/**
 * Receives the banks and CNAPS numbers found for a city.
 */
public interface BankCnapView extends BaseView {

    /**
     * Shows the banks found (an empty body means none).
     */
    void showBankAndCnap(BankAndCnapInfo bankAndCnapInfo);
}
