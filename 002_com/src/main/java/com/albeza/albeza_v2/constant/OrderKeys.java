/*
 * Upper snake-case keys for order type, service, reply status, deal status, pay method,
 * transaction status and reply result. An empty annotation is included, with default CLASS
 * retention.
 */
package com.albeza.albeza_v2.constant;

public class OrderKeys {
    public static final String orderTypeCode = "ORDER_TYPE_CODE";
    public static final String orderServiceCode = "ORDER_SERVICE_CODE";
    public static final String replyStatusCode = "REPLY_STATUS_CODE";
    public static final String orderDealStatus = "ORDER_DEAL_STATUS";
    public static final String payMethodTypeCode = "PAY_METHOD_TYPE";
    public static final String transStatus = "TRANS_STATUS";
    public static final String orderReplyResult = "ORDER_REPLY_RESULT";

    public @interface OrderKeysAnnotation {

    }
}
