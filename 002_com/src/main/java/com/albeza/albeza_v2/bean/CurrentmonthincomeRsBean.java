package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * This month's income by service type (reqCurrentmonthincome); the first entry is the total.
 */
public class CurrentmonthincomeRsBean implements Serializable {

    public static class DataBean implements Serializable {
        private String serviceTypeName;
        private String amount;

        public String getServiceTypeName() {
            return serviceTypeName;
        }

        public String getAmount() {
            return amount;
        }
    }
}
