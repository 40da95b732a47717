/*
 * Extends the balance bean of the account list with the adjusted out amount, a remark and a nested
 * set of fee parameters for one account type. Gson fills inherited and own fields alike, by name.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * One account (balance type) as its withdrawal sees it (reqBalanceType): balances, remark and the fee parameters.
 */
public class BalanceTypeRsBean implements Serializable {

    public static class DataBean extends NewMyAccountRsBean.DataBean.BalanceBean {
        private String adjustOutAmount;
        private String remark;
        /**
         * Null when the reply omits profitParam. All its parameters stay unparsed strings, and
         * nothing here computes a fee from them.
         */
        private ProfitParamBean profitParam;

        public String getAdjustOutAmount() {
            return adjustOutAmount;
        }

        public String getRemark() {
            return remark;
        }

        public ProfitParamBean getProfitParam() {
            return profitParam;
        }

        /**
         * Serializable so that a DataBean holding one can be serialized.
         */
        public static class ProfitParamBean implements Serializable {
            private String type;
            private String fixedIncome;
            private String fixedRate;
            private String lowerIncome;
            private String upperIncome;

            public String getType() {
                return type;
            }

            public String getFixedIncome() {
                return fixedIncome;
            }

            public String getFixedRate() {
                return fixedRate;
            }

            public String getLowerIncome() {
                return lowerIncome;
            }

            public String getUpperIncome() {
                return upperIncome;
            }
        }
    }
}
