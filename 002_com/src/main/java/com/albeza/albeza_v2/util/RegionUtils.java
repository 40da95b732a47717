package com.albeza.albeza_v2.util;

import android.text.TextUtils;

/**
 * Reads the region part of the address items. An address item is stored as the region, "-",
 * then the detail, e.g. "浙江省 杭州市 余杭区-金山街道1号"; the bank region item as
 * "浙江省 杭州市-余杭区".
 */
public class RegionUtils {

    /**
     * The region before the first "-": "浙江省 杭州市 余杭区-金山街道" gives "浙江省 杭州市 余杭区".
     * Content without "-" comes back whole; null gives "".
     */
    public static String extractRegion(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        int index = content.indexOf("-");
        return index >= 0 ? content.substring(0, index) : content;
    }

    /**
     * The bank region shown for editing: the part before the last "-", with any other "-" shown
     * as a space. "浙江省 杭州市-余杭区" gives "浙江省 杭州市", "浙江省-杭州市-余杭区" gives
     * "浙江省 杭州市". Content without "-" comes back whole; null gives "".
     */
    public static String formatRegion(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        int index = content.lastIndexOf("-");
        String region = index >= 0 ? content.substring(0, index) : content;
        return region.replace("-", " ").trim();
    }

    /**
     * The city of an address or region item: the second name of its region
     * ("浙江省 杭州市 余杭区-金山街道" gives "杭州市"), or the only name when there is one.
     */
    public static String getCityName(String content) {
        String region = extractRegion(content).trim();
        if (TextUtils.isEmpty(region)) {
            return "";
        }
        String[] names = region.split("\\s+");
        return names.length > 1 ? names[1] : names[0];
    }

    /**
     * Joins the values into one string, separated by commas, e.g. [a, b] -> "a,b".
     */
    public static String joinSns(java.util.List<String> values) {
        return TextUtils.join(",", values);
    }
}
