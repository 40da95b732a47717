package com.albeza.common.lib.crypto;

import java.nio.charset.StandardCharsets;

/**
 * One-way SHA-256 digest (lowercase hex) of a card number or of request data, so the value can be
 * matched without being sent in clear.
 */
public final class CardNoEncoder {

    private CardNoEncoder() {
    }

    public static String encode(String text) {
        return SignUtils.Hex.digest("SHA-256", text.getBytes(StandardCharsets.UTF_8));
    }
}
