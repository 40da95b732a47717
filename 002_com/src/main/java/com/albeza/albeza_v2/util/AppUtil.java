package com.albeza.albeza_v2.util;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;

import com.albeza.common.lib.utils.RandomUtil;

/**
 * Small device helpers: the device id, copying text to the clipboard, and the file path behind a
 * picked image's Uri.
 */
public final class AppUtil {

    private AppUtil() {
    }

    /** The device's ANDROID_ID. */
    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        return Settings.Secure.getString(RandomUtil.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Puts the text on the clipboard as plain text. */
    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * The file path of an image Uri: a file Uri's own path, or the DATA column of the media store
     * row a content or document Uri names. Null when there is none.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        Uri contentUri = uri;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (!"com.android.providers.media.documents".equals(uri.getAuthority())) {
                return null;
            }
            String[] parts = DocumentsContract.getDocumentId(uri).split(":");
            String id = parts[parts.length - 1];
            contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(id));
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) : null;
        } finally {
            cursor.close();
        }
    }
}
