package com.albeza.albeza_v2.bean;

import java.util.List;

/**
 * The terminals bound to one business product of the merchant (reqMerchantBoundTerminal).
 */
public class BoundTerminalInfo extends JsonHeader {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        /**
         * terList : the bound terminals
         */
        private List<TerListBean> terList;

        public List<TerListBean> getTerList() {
            return terList;
        }

        public static class TerListBean {
            /**
             * type_name : the terminal type, e.g. "POS"
             * sn : the terminal's serial number
             */
            private String type_name;
            private String sn;

            public String getType_name() {
                return type_name;
            }

            public String getSn() {
                return sn;
            }
        }
    }
}
