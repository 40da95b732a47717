/*
 * Fetches industry categories for an IndustryMccView. queryIndustryMcc requires an attached view,
 * then creates a merchant2 IndustryMccPresenter bound to it and loads with the caller's
 * parameters. The callback ends loading in both cases before it hands the IndustryMccGetListRsBean
 * or the error message to the view.
 */
package com.albeza.albeza_v2.device.query;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.IndustryMccGetListRsBean;
import com.albeza.albeza_v2.device.Contracts;

import java.util.Map;

/**
 * Description: 行业类别
 */
public class IndustryMccPresenter extends BasePresenter<IndustryMccView> implements Contracts.IndustryMccContract{
    private static final String TAG = "r";
    private com.albeza.albeza_v2.presenter.merchant2.IndustryMccPresenter industryMccModel;

    /**
     * 请求服务器，获取行业
     * @param params
     */
    @Override
    public void queryIndustryMcc(Map<String, Object> params) {
        if(!isViewAttached()){
            return;
        }

        // Fully qualified because the request class reuses this class's simple name; a new
        // instance is made for every query.
        industryMccModel = new com.albeza.albeza_v2.presenter.merchant2.IndustryMccPresenter(view);

        industryMccModel.load(params, new Callbacks.ResultCallback<IndustryMccGetListRsBean>(){
            @Override
            public void onSuccess(String operatorId, IndustryMccGetListRsBean jposBaseBean) {
                view.hideLoading();
                view.showIndustryMcc(jposBaseBean);
            }

            @Override
            public void onFailure(String operatorId, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
