package com.albeza.common.lib.crypto;

import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * One-way salted PBKDF2 (HMAC-SHA1, which every supported Android version has) of a password, as
 * "salt:hash" in lowercase hex, so the device keeps no readable password.
 */
public final class PasswordHasher {

    private static final int ITERATIONS = 10000;

    private PasswordHasher() {
    }

    public static String encode(String password) {
        try {
            byte[] salt = new byte[16];
            new SecureRandom().nextBytes(salt);
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, ITERATIONS, 256)).getEncoded();
            return hex(salt) + ":" + hex(hash);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
