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
     * The chosen SNs as one request value, separated by commas: ["A1", "B2"] gives "A1,B2".
     */
    public static String joinSns(java.util.List<String> sns) {
        return TextUtils.join(",", sns);
    }

    /**
     * The text without its spaces: "6222 0212 3456" gives "622202123456".
     */
    public static String removeSpaces(String text) {
        return text == null ? "" : text.replace(" ", "");
    }

    /**
     * A value for a signed request string: null gives "", others are trimmed.
     */
    public static String formatValue(String value) {
        return value == null ? "" : value.trim();
    }
}
