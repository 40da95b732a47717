/*
 * Changes a settlement type by handing the body map to an UpdateSettleTypeModel created around the
 * attached view. The callback hides loading, then delivers the UpdateSettleTypeRsBean to the view
 * or shows the failure message.
 */
package com.albeza.albeza_v2.device.query;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.UpdateSettleTypeRsBean;
import com.albeza.albeza_v2.device.contract.UpdateSettleTypeContract;
import com.albeza.albeza_v2.presenter.merchant2.UpdateSettleTypeModel;

import java.util.Map;

public class UpdateSettleTypePresenter extends BasePresenter<UpdateSettleTypeView> implements UpdateSettleTypeContract {
    private static final String TAG = "aj";

    /**
     * Overwritten on every updateSettleType call, so only the latest model is referenced.
     */
    private UpdateSettleTypeModel model;
    @Override
    public void updateSettleType(Map<String, Object> body) {
        // When the view is detached, nothing is loaded and no callback fires.
        if (!isViewAttached()) {
            return;
        }
        model = new UpdateSettleTypeModel(view);
        model.load(body,new Callbacks.ResultCallback<UpdateSettleTypeRsBean>(){

            @Override
            public void onSuccess(String tag, UpdateSettleTypeRsBean bean) {
                view.hideLoading();
                view.showUpdateSettleType(bean);
            }

            @Override
            public void onFailure(String tag, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
