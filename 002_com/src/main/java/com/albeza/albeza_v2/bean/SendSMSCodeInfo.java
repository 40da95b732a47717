package com.albeza.albeza_v2.bean;

/**
 * Reply of the SMS-code request; the header says whether the code was sent (errMsg is shown either way).
 */
public class SendSMSCodeInfo extends JsonHeader {
}
