package com.albeza.common.lib.crypto;

import java.nio.charset.StandardCharsets;

/**
 * RSA encryption of one block of text (at most 117 bytes, so callers split longer text) with the
 * server public key held by KeyHolder.
 */
public final class EncryptUtils {

    private EncryptUtils() {
    }

    public static byte[] encrypt(String data) throws Exception {
        return KeyHolder.encryptBytes(data.getBytes(StandardCharsets.UTF_8));
    }
}
