/*
 * Models one reply's data as a list of entries, each giving a merchant name, mobile number, sn and
 * standardTime as plain strings, with paired getters and setters and nothing that parses or checks
 * the values.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

/**
 * Reply data of an agent request; Gson fills the fields the app reads.
 */
public class LimitedTimeRewardDetailRsBean {

    public static class DataBean {
        /**
         * Stays null until it is set or filled, so a reader must check for null, not only for an
         * empty list, before iterating.
         */
        private List<ListBean> list;
        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }

        public static class ListBean {
            private String outMerchantName;
            private String outMobileNo;
            private String sn;
            private String standardTime;
            public String getOutMerchantName() { return outMerchantName; }
            public void setOutMerchantName(String outMerchantName) { this.outMerchantName = outMerchantName; }
            public String getOutMobileNo() { return outMobileNo; }
            public void setOutMobileNo(String outMobileNo) { this.outMobileNo = outMobileNo; }
            public String getSn() { return sn; }
            public void setSn(String sn) { this.sn = sn; }
            public String getStandardTime() { return standardTime; }
            public void setStandardTime(String standardTime) { this.standardTime = standardTime; }
        }
    }
}
