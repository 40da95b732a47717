package com.albeza.albeza_v2.mvp.product;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.AddressByLocationInfo;
import com.albeza.albeza_v2.bean.CheckMerchantNameInfo;
import com.albeza.albeza_v2.bean.ListNposAddressInfo;

/**
 * The merchant data form: receives the name check, the areas not open to new merchants and the
 * region of the device's location.
 */
public interface MerchantFormView extends BaseView {

    void onMerchantNameChecked(CheckMerchantNameInfo info);

    void showRiskAreas(ListNposAddressInfo info);

    void showAddressByLocation(AddressByLocationInfo info);
}
