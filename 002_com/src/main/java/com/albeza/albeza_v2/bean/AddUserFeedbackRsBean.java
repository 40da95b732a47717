package com.albeza.albeza_v2.bean;

/**
 * Reply to a feedback submission (reqaddUserFeedback): only the header.
 */
public class AddUserFeedbackRsBean extends JsonHeader {
}
