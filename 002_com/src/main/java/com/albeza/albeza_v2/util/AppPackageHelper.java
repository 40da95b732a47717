/*
 * Reads the package name through RandomUtil's context, falling back to empty if that throws, and
 * compares it with one fixed ltz package name.
 */
package com.albeza.albeza_v2.util;

import com.albeza.common.lib.utils.RandomUtil;

/**
 * APP 包名判断工具类
 */
public class AppPackageHelper {

    /**
     * 获取当前应用包名
     */
    public static String getCurrentPackageName() {
        try {
            return RandomUtil.getContext().getPackageName();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 判断是否为 ltz 包名
     */
    public static boolean isLtzPackage() {
        return "com.albeza.albeza_v2_ltz".equals(getCurrentPackageName());
    }
}
