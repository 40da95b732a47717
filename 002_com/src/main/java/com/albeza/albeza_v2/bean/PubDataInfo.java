/*
 * Holds one response as plain mutable fields: a numeric code, a message, a count, a success flag
 * and one nested DataBean of per-user switches and values. Nothing is computed here; each getter
 * returns exactly what its setter last stored. An unset field keeps the Java default of 0, false
 * or null, except where DataBean gives an initial value. Both the outer class and DataBean
 * implement Serializable, so a filled instance can be written out whole through Java
 * serialization.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class PubDataInfo implements Serializable {
    private int code;
    private String message;
    /**
     * Null until setData is called, so code that reads a flag through getData() must check for
     * null first or it throws a NullPointerException.
     */
    private DataBean data;
    /**
     * code, count and success are stored independently; the class keeps no link between them, so
     * success can be true alongside any code value.
     */
    private int count;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Must stay Serializable while PubDataInfo is written out through Java serialization, because
     * a non-serializable data value would make writing the outer object fail with
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String startPageUrl;
        private boolean customerOnline = false;  // 客服是否在线 false-否   true-是
        private boolean hasPayPassword = false; // 是否设置支付密码 false-否   true-是
        private boolean showMarketJoin = false; // 是否显示营销活动报名 false-否   true-是
        /**
         * Held as a String, not a number, so any arithmetic on it needs a parse first; unlike
         * startPageUrl it starts non-null, so a fresh DataBean never returns null here unless a
         * setter stores null.
         */
        private String unReadNoticeNum = ""; // 未读消息
        /**
         * showIntegral and the flags below have no comment of their own but follow the same rule
         * as the ones above: each reads false on a new DataBean until its setter changes it.
         */
        private boolean showIntegral =false;

        private boolean chainStatus = false; //链改状态强制修改：false-自动、true-链改
        private boolean showChangeActive =false;  //链意达是否展示，不是链意达的用户不需要在此显示，同时，不可以进入激活中心；
        private boolean showChangeActiveLog =false;
        private boolean showChangeRateLog =false;
        private boolean showThreeDate = false;


        /**
         * startPageUrl has no initializer, so it returns null until set, unlike the flags around
         * it that start as false.
         */
        public String getStartPageUrl() {
            return startPageUrl;
        }

        public void setStartPageUrl(String startPageUrl) {
            this.startPageUrl = startPageUrl;
        }

        public boolean isCustomerOnline() {
            return customerOnline;
        }

        public void setCustomerOnline(boolean customerOnline) {
            this.customerOnline = customerOnline;
        }

        public boolean isHasPayPassword() {
            return hasPayPassword;
        }

        public void setHasPayPassword(boolean hasPayPassword) {
            this.hasPayPassword = hasPayPassword;
        }

        public String getUnReadNoticeNum() {
            return unReadNoticeNum;
        }

        public void setUnReadNoticeNum(String unReadNoticeNum) {
            this.unReadNoticeNum = unReadNoticeNum;
        }

        public boolean isShowMarketJoin() {
            return showMarketJoin;
        }

        public void setShowMarketJoin(boolean showMarketJoin) {
            this.showMarketJoin = showMarketJoin;
        }

        public boolean isShowIntegral() {
            return showIntegral;
        }

        public void setShowIntegral(boolean showIntegral) {
            this.showIntegral = showIntegral;
        }

        public boolean isChainStatus() {
            return chainStatus;
        }

        public void setChainStatus(boolean chainStatus) {
            this.chainStatus = chainStatus;
        }

        public boolean isShowChangeActive() {
            return showChangeActive;
        }

        public void setShowChangeActive(boolean showChangeActive) {
            this.showChangeActive = showChangeActive;
        }

        public boolean isShowChangeActiveLog() {
            return showChangeActiveLog;
        }

        public void setShowChangeActiveLog(boolean showChangeActiveLog) {
            this.showChangeActiveLog = showChangeActiveLog;
        }

        public boolean isShowChangeRateLog() {
            return showChangeRateLog;
        }

        public void setShowChangeRateLog(boolean showChangeRateLog) {
            this.showChangeRateLog = showChangeRateLog;
        }

        public boolean isShowThreeDate() {
            return showThreeDate;
        }

        public void setShowThreeDate(boolean showThreeDate) {
            this.showThreeDate = showThreeDate;
        }
    }
}
