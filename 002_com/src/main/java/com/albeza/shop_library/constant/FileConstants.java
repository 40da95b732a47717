package com.albeza.shop_library.constant;

import android.graphics.Bitmap;

import com.albeza.common.lib.utils.StorageUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Where the app keeps its files: folders are made under BASE_DIR (external storage).
 */
public class FileConstants {

    public static final String BASE_DIR = StorageUtil.ROOT_PATH;

    /** Whether the folder (under BASE_DIR) exists. */
    public static boolean isFileExists(String dir) {
        return new File(BASE_DIR + dir).exists();
    }

    /** Makes the folder (under BASE_DIR) with its parents. */
    public static boolean createDirs(String dir) {
        return new File(BASE_DIR + dir).mkdirs();
    }

    /**
     * Saves the bitmap as BASE_DIR + dir + fileName: PNG, or JPEG of falling quality while the PNG is
     * larger than maxKb kilobytes.
     */
    public static void saveBitmap(String dir, String fileName, Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        for (int quality = 90; out.size() > maxKb * 1024 && quality > 0; quality -= 10) {
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        try (FileOutputStream file = new FileOutputStream(new File(BASE_DIR + dir, fileName))) {
            out.writeTo(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
