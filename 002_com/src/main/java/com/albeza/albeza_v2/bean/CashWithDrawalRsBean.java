package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * The answer to a withdrawal (reqCashWithdrawal).
 */
public class CashWithDrawalRsBean implements Serializable {

    public static class DataBean implements Serializable {

    }
}
