/*
 * Decides whether a file name may be used for upload.
 */
package com.albeza.common.lib.utils;

import android.text.TextUtils;

/**
 * 文件名校验工具类
 */
public class FileNameUtils {

    /**
     * 文件名是否可用于上传: 非空, 且不含路径分隔符及系统保留的字符
     */
    public static boolean isValidName(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return false;
        }
        // Any one of \ / : * ? " < > | anywhere rejects the name.
        return !fileName.matches(".*[\\\\/:*?\"<>|].*");
    }
}
