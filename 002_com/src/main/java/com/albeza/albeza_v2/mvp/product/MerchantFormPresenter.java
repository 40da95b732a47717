/*
 * Runs the three requests of the merchant data form, each through a model object created per call:
 * a merchant name check, the list of risk areas and the region of a location. Results go to the
 * matching MerchantFormView methods and failures to showError. The name check and the location
 * query are covered by a loading indicator; the risk-area load is not.
 */
package com.albeza.albeza_v2.mvp.product;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.AddressByLocationInfo;
import com.albeza.albeza_v2.bean.CheckMerchantNameInfo;
import com.albeza.albeza_v2.bean.ListNposAddressInfo;
import com.albeza.albeza_v2.presenter.merchant.AddressByLocationPresenter;
import com.albeza.albeza_v2.presenter.merchant.CheckMerchantNamePresenter;
import com.albeza.albeza_v2.presenter.merchant.RiskAreaListPresenter;

import java.util.Map;

/**
 * The requests of the merchant data form: merchant name check, risk areas, region by location.
 */
public class MerchantFormPresenter extends BasePresenter<MerchantFormView> {

    /**
     * Checks the merchant name (merchantName).
     */
    public void checkMerchantName(Map<String, Object> params) {
        // Returns before the loading indicator is shown, so a detached view gets no request.
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        new CheckMerchantNamePresenter(view).load(params, new Callbacks.ResultCallback<CheckMerchantNameInfo>() {
            @Override
            public void onSuccess(String tag, CheckMerchantNameInfo data) {
                view.hideLoading();
                view.onMerchantNameChecked(data);
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                view.hideLoading();
                view.showError(errorMsg);
            }
        });
    }

    /**
     * Loads the areas where no merchant may be added.
     */
    public void loadRiskAreas() {
        // No attachment check and no indicator before this request; both callbacks check
        // attachment themselves before touching the view. The false argument is passed as-is to
        // RiskAreaListPresenter, and complete() starts the request without a parameter map.
        new RiskAreaListPresenter(false).complete(new Callbacks.ResultCallback<ListNposAddressInfo>() {
            @Override
            public void onSuccess(String tag, ListNposAddressInfo data) {
                if (isViewAttached()) {
                    view.showRiskAreas(data);
                }
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                if (isViewAttached()) {
                    view.showError(errorMsg);
                }
            }
        });
    }

    /**
     * Finds the region of a location (latitude, longitude).
     */
    public void queryAddressByLocation(Map<String, Object> params) {
        if (!isViewAttached()) {
            return;
        }
        // The indicator is hidden in both callbacks, before the region or the error reaches the
        // view.
        view.showLoading();
        new AddressByLocationPresenter(view).load(params, new Callbacks.ResultCallback<AddressByLocationInfo>() {
            @Override
            public void onSuccess(String tag, AddressByLocationInfo data) {
                view.hideLoading();
                view.showAddressByLocation(data);
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                view.hideLoading();
                view.showError(errorMsg);
            }
        });
    }
}
