package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * Branches found for a card number and city (reqBankAndCnap).
 */
public class SubBankInfo implements Serializable {

    public static class DataBean extends BankAndCnapInfo.BodyBean {
    }
}
