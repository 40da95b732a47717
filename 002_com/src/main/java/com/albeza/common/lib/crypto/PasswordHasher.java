package com.albeza.common.lib.crypto;

import java.nio.charset.StandardCharsets;

/**
 * One-way SHA-256 digest (lowercase hex) of a password, so the device keeps no readable password.
 */
public final class PasswordHasher {

    private PasswordHasher() {
    }

    public static String encode(String password) {
        return SignUtils.Hex.digest("SHA-256", password.getBytes(StandardCharsets.UTF_8));
    }
}
