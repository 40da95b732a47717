package com.albeza.albeza_v2.bean;

/**
 * Reply to a bank card authentication (reqCreditCardRealName): only the header.
 */
public class CreditCardRealNameInfo extends JsonHeader {
}
