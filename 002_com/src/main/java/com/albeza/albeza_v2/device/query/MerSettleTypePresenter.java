/*
 * Gets the merchant settlement types for a MerSettleTypeView. queryMerSettleType needs an attached
 * view, then builds a merchant2 MerSettleTypePresenter on that view and forwards the caller's
 * parameters to its load. Both callback branches hide loading before they display the
 * GetMerSettleTypeRsBean or the error message.
 */
package com.albeza.albeza_v2.device.query;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.GetMerSettleTypeRsBean;
import com.albeza.albeza_v2.device.Contracts;

import java.util.Map;

/**
 * Description:获取商户结算类型
 */
public class MerSettleTypePresenter extends BasePresenter<MerSettleTypeView> implements Contracts.MerSettleTypeContract{
    private static final String TAG = "p";
    private com.albeza.albeza_v2.presenter.merchant2.MerSettleTypePresenter merSettleTypeModel;

    /**
     * 请求服务器，获取结算类型
     * @param params
     */
    @Override
    public void queryMerSettleType(Map<String, Object> params) {
        if(!isViewAttached()){
            return;
        }

        merSettleTypeModel = new com.albeza.albeza_v2.presenter.merchant2.MerSettleTypePresenter(view);

        merSettleTypeModel.load(params, new Callbacks.ResultCallback<GetMerSettleTypeRsBean>(){
            @Override
            public void onSuccess(String operatorId, GetMerSettleTypeRsBean jposBaseBean) {
                // hideLoading runs before showMerSettleType, the same order as in onFailure, so
                // the indicator is off when the result is drawn.
                view.hideLoading();
                view.showMerSettleType(jposBaseBean);
            }

            @Override
            public void onFailure(String operatorId, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
