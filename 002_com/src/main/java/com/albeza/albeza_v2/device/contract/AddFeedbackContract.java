package com.albeza.albeza_v2.device.contract;

import java.util.Map;

/**
 * What the feedback-submitting presenter offers its screen.
 */
public interface AddFeedbackContract {

    void addFeedback(Map<String, Object> body);
}
