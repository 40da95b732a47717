package com.albeza.albeza_v2.bean;

/**
 * The region found for a location (reqMerchantGetAddressByLocation).
 */
public class AddressByLocationInfo extends JsonHeader {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private String province;
        private String city;
        private String district;

        public String getDistrict() {
            return district;
        }

        /** The names joined as the area picker shows a region, e.g. "浙江省 杭州市 余杭区". */
        public String getRegion() {
            return province + " " + city + " " + district;
        }
    }
}
