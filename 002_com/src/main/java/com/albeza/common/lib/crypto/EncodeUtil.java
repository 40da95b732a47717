package com.albeza.common.lib.crypto;

import android.util.Base64;

/**
 * Base64 text form of binary data, one line without padding breaks (NO_WRAP), as the transport
 * carries keys and ciphertext.
 */
public final class EncodeUtil {

    private EncodeUtil() {
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
