/*
 * View side of the problem-type query: showFeedbackProblemType is the success target, and errors
 * go through the inherited showError.
 */
package com.albeza.albeza_v2.device.query;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.QueryFeedbackProblemTypeRsBean;

public interface FeedbackProblemTypeView extends BaseView {
    /**
     * 显示问题类型
     */
    public void showFeedbackProblemType(QueryFeedbackProblemTypeRsBean jposBaseBean);
}
