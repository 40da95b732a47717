package com.albeza.albeza_v2.device.transfer;

import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.ComHardwareTypeListRsBean;
import com.albeza.albeza_v2.presenter.transfer.HardwareTypePresenter;
import com.albeza.common.lib.mvp.base.presenter.BasePresenter;

import java.util.List;
import java.util.Map;

/**
 * Loads the device types of the reward filter through HardwareTypePresenter and hands them to the
 * panel, or the failure message to its error display.
 */
public class LimitRewardFilterPresenter extends BasePresenter<LimitRewardFilterView> {

    public void requestDevTypeList(Map<String, Object> params) {
        if (!isViewAttached()) {
            return;
        }
        new HardwareTypePresenter(view).load(params, new Callbacks.ListResultCallback<List<ComHardwareTypeListRsBean.DataBean>>() {
            @Override
            public void onSuccess(String tag, int code, List<ComHardwareTypeListRsBean.DataBean> list, int total) {
                view.hideLoading();
                view.setDevTypeList(list);
            }

            @Override
            public void onFailure(String tag, int code, String errorMsg) {
                view.hideLoading();
                view.showError(errorMsg);
            }
        });
    }
}
