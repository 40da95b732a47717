/*
 * Measures a string's pixel width by summing the width of each character.
 */
package com.albeza.albeza_v2.util;

import android.graphics.Paint;

public class TextMeasureUtil {

    /**
     * 测量某段字符串宽度
     */
    public static int measureTextWidth(Paint paint, String str) {
        // 测量字符串宽度
        float width = 0;
        int len = str.length();
        float[] widths = new float[len];
        paint.getTextWidths(str, widths);
        for (int j = 0; j < widths.length; j++) {
            width += widths[j];
        }
        // The total is truncated, not rounded: widths 3.6 and 4.7 sum to 8.3 and return 8, and an
        // empty string returns 0.
        return (int) width;
    }

}
