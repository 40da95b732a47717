package com.albeza.albeza_v2.util;

/**
 * Display names of the merchant's type and settlement account type.
 */
public class MerchantUtil {

    /**
     * Name of a merchant type code: "1" small/micro, "2" individual business, "3" enterprise;
     * "" for any other code.
     */
    public static String getMerchantTypeName(String merchantType) {
        if ("1".equals(merchantType)) {
            return "小微商户";
        } else if ("2".equals(merchantType)) {
            return "个体商户";
        } else if ("3".equals(merchantType)) {
            return "企业商户";
        }
        return "";
    }

    /**
     * Label of a settlement account: "对公" for a corporate account, "非法人对私" for a private
     * account with lawyerSettleType "0", "对私" for the other private accounts.
     */
    public static String getAccountLabel(String lawyerSettleType, String accountType) {
        if ("对公".equals(accountType)) {
            return "对公";
        } else if ("对私".equals(accountType)) {
            if ("0".equals(lawyerSettleType)) {
                return "非法人对私";
            }
            return "对私";
        }
        return "";
    }

    /** Text of a settlement status code: "0" pending, "1" settled, "2" failed, anything else as sent. */
    public static String getSettlementStatusText(String settleStatus) {
        if ("0".equals(settleStatus)) {
            return "待结算";
        } else if ("1".equals(settleStatus)) {
            return "已结算";
        } else if ("2".equals(settleStatus)) {
            return "结算失败";
        }
        return settleStatus == null ? "" : settleStatus;
    }

    /** Maker of this phone in lower case (huawei, xiaomi, oppo, vivo, ...): the guide page's "type". */
    public static String getDeviceTypeCode() {
        return android.os.Build.MANUFACTURER.toLowerCase();
    }

    /** Brand of this phone in lower case (e.g. honor on a huawei phone): the guide page's "solution". */
    public static String getDeviceBrandCode() {
        return android.os.Build.BRAND.toLowerCase();
    }
}
