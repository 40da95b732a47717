package com.albeza.albeza_v2.util;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * File and text helpers.
 */
public class FileUtils {

    /** Whether a file exists at this path (an empty path has none). */
    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** Whether the text has something in it. */
    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /** The amount as it is spoken: plain digits without trailing zeros ("1000.00" gives "1000"). */
    public static String normalizeAmount(String amount) {
        return MoneyUtils.formatAmount(amount);
    }

    /** Whether the file name is an image's (jpg, jpeg, png, gif, bmp or webp, in any case). */
    public static boolean isImageFile(String name) {
        return name != null && name.toLowerCase().matches(".*\\.(jpg|jpeg|png|gif|bmp|webp)");
    }

    /** The files at these paths as multipart form parts named "file". */
    public static List<MultipartBody.Part> toFileParts(List<String> paths) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), body));
        }
        return parts;
    }
}
