/*
 * Loads the available feedback problem types for a FeedbackProblemTypeView.
 * queryFeedbackProblemType skips the request when no view is attached. Otherwise it wraps the view
 * in a merchant2 QueryFeedbackProblemTypePresenter and passes the parameter map to its load.
 * Success and failure both call hideLoading first, then showFeedbackProblemType with the response
 * or showError with the message.
 */
package com.albeza.albeza_v2.device.query;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.QueryFeedbackProblemTypeRsBean;
import com.albeza.albeza_v2.device.Contracts;

import java.util.Map;

/**
 * Description:问题类型查询
 */
public class FeedbackProblemTypePresenter extends BasePresenter<FeedbackProblemTypeView> implements Contracts.FeedbackProblemTypeContract{
    private static final String TAG = "x";
    private com.albeza.albeza_v2.presenter.merchant2.QueryFeedbackProblemTypePresenter feedbackProblemTypeModel;

    /**
     * 请求服务器，获取问题类型
     * @param params
     */
    @Override
    public void queryFeedbackProblemType(Map<String, Object> params) {
        if(!isViewAttached()){
            return;
        }

        feedbackProblemTypeModel = new com.albeza.albeza_v2.presenter.merchant2.QueryFeedbackProblemTypePresenter(view);

        // The operatorId argument of both callbacks is ignored; only the bean or the message
        // reaches the view.
        feedbackProblemTypeModel.load(params, new Callbacks.ResultCallback<QueryFeedbackProblemTypeRsBean>(){
            @Override
            public void onSuccess(String operatorId, QueryFeedbackProblemTypeRsBean jposBaseBean) {
                view.hideLoading();
                view.showFeedbackProblemType(jposBaseBean);
            }

            @Override
            public void onFailure(String operatorId, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
