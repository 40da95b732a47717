package com.albeza.common.lib.crypto;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) used by the transport and for values kept on the device. Ciphertext
 * travels as Base64 text (EncodeUtil).
 */
public final class CipherUtils {

    public static final String ALGORITHM = "AES";
    public static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private CipherUtils() {
    }

    /** A fresh random 128-bit key for one request. */
    public static byte[] generateKey() {
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        return key;
    }

    /** Encrypts the UTF-8 text with the key and returns the ciphertext as Base64. */
    public static String encryptData(String data, byte[] key) throws Exception {
        return EncodeUtil.encode(doFinal(Cipher.ENCRYPT_MODE, key, data.getBytes(StandardCharsets.UTF_8)));
    }

    /** Decrypts raw ciphertext with the key and returns the UTF-8 text. */
    public static String decryptData(byte[] data, byte[] key) throws Exception {
        return new String(doFinal(Cipher.DECRYPT_MODE, key, data), StandardCharsets.UTF_8);
    }

    /**
     * Encrypts text with a text key (its UTF-8 bytes are the AES key, so 16, 24 or 32 characters).
     * Returns Base64, or null when it fails.
     */
    public static String encrypt(String key, String data) {
        try {
            return encryptData(data, key.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Reverses encrypt(key, data). Returns null when it fails. */
    public static String decrypt(String key, String data) {
        try {
            return decryptData(EncodeUtil.decode(data), key.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static byte[] doFinal(int mode, byte[] key, byte[] input) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(key, ALGORITHM));
        return cipher.doFinal(input);
    }
}
