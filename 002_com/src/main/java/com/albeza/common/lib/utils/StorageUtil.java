/*
 * Static helpers for local files: reading a whole file into memory, copying one path to another
 * through an 8 KB buffer, and turning a file or content Uri into a filesystem path. The methods
 * share no state and can be called in any order.
 */
package com.albeza.common.lib.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 本地存储工具类: 存储根目录、读文件、复制文件、Uri 转文件路径
 */
public class StorageUtil {

    /** 外部存储根目录 */
    public static final String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * 读取文件的全部字节
     */
    public static byte[] readBytes(File file) throws IOException {
        // The stream is opened before the try, so the finally runs only once it exists; a missing
        // file throws straight to the caller.
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The file is read in 8192-byte chunks until read returns -1; only the len bytes
            // actually read are written, so a short last chunk adds no stale bytes. A 20000-byte
            // file takes chunks of 8192, 8192 and 3616.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } finally {
            // The input is closed even when reading throws, and the exception still reaches the
            // caller.
            in.close();
        }
    }

    /**
     * 复制文件, 返回目标文件; 失败时删除目标文件(调用方读取时报错)
     */
    public static File copyFile(String srcPath, String destPath) {
        // The File is built before copying so that it can be returned, and deleted on failure,
        // even when nothing was written.
        File dest = new File(destPath);
        try {
            InputStream in = new FileInputStream(srcPath);
            // The output is null until it opens, so the finally closes only a stream that exists.
            OutputStream out = null;
            try {
                out = new FileOutputStream(dest);
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                in.close();
                if (out != null) out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Any IOException, a missing source included, is swallowed here. The partly written
            // target is removed and the same File is still returned, so a caller must check
            // whether it exists.
            dest.delete();
        }
        return dest;
    }

    /**
     * 根据 Uri 获取文件的真实路径
     */
    public static String getRealFilePath(Context context, Uri uri) {
        // A null Uri gives null.
        if (uri == null) return null;
        String scheme = uri.getScheme();
        // A Uri with no scheme, or a file one, already holds its path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // A content Uri is looked up through the MediaStore data column. Any other scheme, an
            // empty result or a missing column leaves the path null.
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                // The cursor is closed once the path has been read.
                cursor.close();
            }
        }
        return path;
    }
}
