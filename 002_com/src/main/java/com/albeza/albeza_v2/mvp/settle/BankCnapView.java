package com.albeza.albeza_v2.mvp.settle;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.BankAndCnapInfo;

/**
 * The settlement screen: receives the banks and CNAPS numbers found for a city.
 */
public interface BankCnapView extends BaseView {

    /**
     * The bank lookup answered.
     */
    void onBankCnapLoaded(BankAndCnapInfo bankAndCnapInfo);
}
