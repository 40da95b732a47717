package com.albeza.albeza_v2.bean;

/**
 * The merchant's review state (reqMerchantGetMerStatus): status "4" is approved, "3" rejected,
 * "-1" no collection service yet, anything else under review.
 */
public class MerchantGetMerStatusInfo extends JsonHeader {

    private Body body;

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public static class Body {
        /**
         * status : the review state
         * merchantType : 1 small/micro, 2 individual business, 3 enterprise
         * modifyMerchantTypeStatus : "1" when the merchant may change its type before re-applying
         */
        private String status;
        private String merchantType;
        private String modifyMerchantTypeStatus;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMerchantType() {
            return merchantType;
        }

        public void setMerchantType(String merchantType) {
            this.merchantType = merchantType;
        }

        public String getModifyMerchantTypeStatus() {
            return modifyMerchantTypeStatus;
        }

        public void setModifyMerchantTypeStatus(String modifyMerchantTypeStatus) {
            this.modifyMerchantTypeStatus = modifyMerchantTypeStatus;
        }
    }
}
