package com.albeza.albeza_v2.bean;

import java.util.List;

/**
 * Industry (MCC) list (reqIndustryMccGetList): each entry is one industry category.
 */
public class IndustryMccGetListRsBean extends JsonHeader {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    public static class BodyBean {
        /** MCC code of the industry. */
        private String mcc;
        /** Name of the industry. */
        private String mccName;

        public String getMcc() {
            return mcc;
        }

        public void setMcc(String mcc) {
            this.mcc = mcc;
        }

        public String getMccName() {
            return mccName;
        }

        public void setMccName(String mccName) {
            this.mccName = mccName;
        }
    }
}
