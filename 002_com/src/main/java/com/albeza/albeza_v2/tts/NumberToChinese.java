/*
 * Converts an int into a string of ASCII digits interleaved with Chinese place-unit characters,
 * then strips redundant zeros and units.
 */
package com.albeza.albeza_v2.tts;

public class NumberToChinese {
    private static final char[] DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
    /**
     * Place units by digit position, counted from the right with the ones position first.
     */
    private static final char[] UNITS = {'元', '拾', '佰', '仟', '万', '拾', '佰', '仟', '亿', '拾', '佰', '仟'};

    /***
     * 对整数数值转中文
     */
    public static String toChinese(int num) {
        String str = "";
        int n = 0;
        if (num == 0) {
            return "0";
        } else if (num == 10) {
            return "拾";
        } else if (num > 10 && num < 20) {
            return "拾" + num % 10;
        }
        // Builds the string right to left. For example, 105 becomes 1佰0拾5元 and then 1佰05 after
        // zero removal. A negative input skips the loop and returns an empty string.
        while (num > 0) {
            str = UNITS[n++] + str;
            str = DIGITS[num % 10] + str;
            num = num / 10;
        }
        //去零
        return str.replaceAll("0[拾佰仟]", "0")
                .replaceAll("0+亿", "亿")
                .replaceAll("0+万", "万")
                .replace("亿万", "亿")
                .replaceAll("0+元", "元")
                .replaceAll("0+", "0")
                .replace("元", "");
    }
}
