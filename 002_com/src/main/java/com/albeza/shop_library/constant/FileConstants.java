package com.albeza.shop_library.constant;

import com.albeza.common.lib.utils.StorageUtil;

/**
 * Where the app keeps its files: folders are made under BASE_DIR (external storage).
 */
public class FileConstants {

    public static final String BASE_DIR = StorageUtil.ROOT_PATH;
}
