/*
 * Receives the server's reply bean after a feedback submission succeeds.
 */
package com.albeza.albeza_v2.device.query;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.AddUserFeedbackRsBean;

public interface AddFeedbackView extends BaseView {
    void showAddFeedback(AddUserFeedbackRsBean bean);
}
