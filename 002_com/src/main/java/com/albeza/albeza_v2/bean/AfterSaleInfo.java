/*
 * Parses a page of after-sale requests, where the reply's data object holds a second data array of
 * rows. Each row gives the order number, goods name, price, quantity, status and picture URL as
 * strings.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

/**
 * One page of after-sale requests for purchase orders.
 */
public class AfterSaleInfo {

    /**
     * Wraps the inner data array. Only getters exist, because Gson sets the fields directly.
     */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String order_no;
            private String g_name;
            private String price;
            private String num;
            private String status;
            private String img_url;

            public String getOrder_no() {
                return order_no;
            }

            public String getG_name() {
                return g_name;
            }

            public String getPrice() {
                return price;
            }

            public String getNum() {
                return num;
            }

            public String getStatus() {
                return status;
            }

            public String getImg_url() {
                return img_url;
            }
        }
    }
}
