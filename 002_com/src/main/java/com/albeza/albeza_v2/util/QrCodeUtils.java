package com.albeza.albeza_v2.util;

import android.graphics.Bitmap;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws QR codes.
 */
public class QrCodeUtils {

    /**
     * A width x height QR code of the content, black on white; noMargin drops the white border.
     * Null when the content can't be encoded.
     */
    public static Bitmap createQrCode(String content, int width, int height, boolean noMargin) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        if (noMargin) {
            hints.put(EncodeHintType.MARGIN, 0);
        }
        try {
            return QrCodeUtil.createQrCode(content, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
