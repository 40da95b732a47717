/*
 * Gives the SHA-256 of a string's UTF-8 bytes as 64 lowercase hex characters.
 */
package com.albeza.common.lib.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * SHA-256 digest of a text, as lowercase hex.
 */
public final class HashUtil {

    private HashUtil() {
    }

    public static String hash(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // Masking with 0xff keeps a negative byte to two digits, so byte -1 prints as ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Every Java platform must provide SHA-256, so any failure here is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
