/*
 * Fetches the list of account-opening banks for a BankCodeInfoView. queryBankCodeInfo builds a
 * request object around the attached view, hands it the caller's parameters, and routes the result
 * back to that view. Both callback paths hide the loading indicator first, then show either the
 * response bean or the error message.
 */
package com.albeza.albeza_v2.device.query;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.GetBankCodeInfoRsBean;
import com.albeza.albeza_v2.device.Contracts;

import java.util.Map;

/**
 * Description: 开户行清单查询
 */
public class BankCodeInfoPresenter extends BasePresenter<BankCodeInfoView> implements Contracts.BankCodeInfoContract{
    private static final String TAG = "l";
    /**
     * This field is fully qualified because the request class has the same simple name as the
     * enclosing class. It is replaced with a new instance on every query made while a view is
     * attached.
     */
    private com.albeza.albeza_v2.presenter.merchant2.BankCodeInfoPresenter bankCodeInfoModel;

    /**
     * 请求服务器，获取开户行清单信息
     * @param params
     */
    @Override
    public void queryBankCodeInfo(Map<String, Object> params) {
        if(!isViewAttached()){
            return;
        }

        bankCodeInfoModel = new com.albeza.albeza_v2.presenter.merchant2.BankCodeInfoPresenter(view);

        bankCodeInfoModel.load(params, new Callbacks.ResultCallback<GetBankCodeInfoRsBean>(){
            @Override
            public void onSuccess(String operatorId, GetBankCodeInfoRsBean jposBaseBean) {
                view.hideLoading();
                view.showBankCodeInfo(jposBaseBean);
            }

            @Override
            public void onFailure(String operatorId, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
