/*
 * Converts dp lengths to whole pixels using the system display's density.
 */
package com.albeza.common.lib.utils;

import android.content.res.Resources;

/**
 * 尺寸转换工具类
 */
public class DensityUtils {

    /**
     * dp 转 px
     */
    public static int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest: 10dp at density 2.75 gives 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
