/*
 * Computes an MD5 digest of UTF-8 text as lowercase hex. sign passes the bytes to the nested Hex
 * helper, which digests, formats and turns any failure into an unchecked exception.
 */
package com.albeza.common.lib.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * MD5 signature of parameter text, as lowercase hex.
 */
public final class SignUtils {

    private SignUtils() {
    }

    public static String sign(String text) {
        return Hex.digest("MD5", text.getBytes(StandardCharsets.UTF_8));
    }

    /** Lowercase hex digest shared by the signers here. */
    static final class Hex {
        static String digest(String algorithm, byte[] data) {
            try {
                byte[] hash = MessageDigest.getInstance(algorithm).digest(data);
                StringBuilder sb = new StringBuilder(hash.length * 2);
                for (byte b : hash) {
                    // Masking with 0xff keeps a negative byte from sign-extending, so byte -1
                    // prints as "ff" and each byte gives exactly two characters.
                    sb.append(String.format("%02x", b & 0xff));
                }
                return sb.toString();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
