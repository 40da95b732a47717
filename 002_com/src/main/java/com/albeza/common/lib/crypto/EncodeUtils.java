package com.albeza.common.lib.crypto;

/**
 * Base64 text of bytes (same form as EncodeUtil), for data handed to web pages and the signed
 * merchant-login parameters.
 */
public final class EncodeUtils {

    private EncodeUtils() {
    }

    public static String encode(byte[] data) {
        return EncodeUtil.encode(data);
    }
}
