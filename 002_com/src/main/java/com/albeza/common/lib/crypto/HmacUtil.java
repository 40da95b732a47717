package com.albeza.common.lib.crypto;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC-SHA256 (lowercase hex) keyed with the server public key the app holds (KeyHolder): the
 * "hmac" of signed requests (phone + salt).
 */
public final class HmacUtil {

    public static final String ALGORITHM = "HmacSHA256";

    private HmacUtil() {
    }

    /** HMAC-SHA256 of the UTF-8 text as lowercase hex. */
    public static String sign(String text) {
        try {
            Mac mac = Mac.getInstance(ALGORITHM);
            mac.init(new SecretKeySpec(KeyHolder.getKey().getBytes(StandardCharsets.UTF_8), ALGORITHM));
            byte[] hash = mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
