/*
 * Tells whether a path names an existing regular file; directories, null and empty paths give
 * false.
 */
package com.albeza.albeza_v2.util;

import android.text.TextUtils;

import java.io.File;

/**
 * 本地文件工具类
 */
public class LocalFileUtil {

    /**
     * 路径对应的文件是否存在
     */
    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }
}
