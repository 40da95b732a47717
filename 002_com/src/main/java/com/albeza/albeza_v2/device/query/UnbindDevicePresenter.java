/*
 * Unbinds a device by loading an UnbindDeviceModel with the caller's body map. The anonymous
 * callback hides loading, then calls showUnbindResult with the reply bean or showError with the
 * failure text.
 */
package com.albeza.albeza_v2.device.query;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.UnbindDeviceRsBean;
import com.albeza.albeza_v2.device.contract.UnbindDeviceContract;
import com.albeza.albeza_v2.presenter.merchant2.UnbindDeviceModel;

import java.util.Map;

public class UnbindDevicePresenter extends BasePresenter<UnbindDeviceView> implements UnbindDeviceContract {
    private static final String TAG = "af";

    /**
     * Replaced on each unbindDevice call, so it holds only the newest request's model.
     */
    private UnbindDeviceModel model;
    @Override
    public void unbindDevice(Map<String, Object> body) {
        // Without an attached view, the method returns before creating the model.
        if (!isViewAttached()) {
            return;
        }
        model = new UnbindDeviceModel(view);
        model.load(body,new Callbacks.ResultCallback<UnbindDeviceRsBean>(){

            @Override
            public void onSuccess(String tag, UnbindDeviceRsBean bean) {
                view.hideLoading();
                view.showUnbindResult(bean);
            }

            @Override
            public void onFailure(String tag, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
