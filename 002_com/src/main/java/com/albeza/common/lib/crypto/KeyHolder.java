package com.albeza.common.lib.crypto;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Holds the server's RSA public key (Base64 X.509) and encrypts with it (RSA/ECB/PKCS1Padding):
 * the transport key of each request and sensitive fields (passwords, ID card numbers). Until the
 * app info hands over loginPubkey, the key built into the app is used; the server keeps the
 * matching private key.
 */
public final class KeyHolder {

    public static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /** The server public key built into the app, used before app info supplies one. */
    public static final String DEFAULT_KEY =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEArCiJWwFq3ukGsG2nTYzyCuyj00AkcMOuNx+409OGZxOS7e/DGVnOgOjS29zgsrfTqX3cejJspVDgwNwozWOUcTjBBrSTb+LYxHwVXO2Iv5EwW9CS8DP0PBszNTdC5HSw6nLCeHYP02zfq42zDjFqOo+sHsdenA+m9Cz7dCvEXDXkFfvYxCKV6L9JFvRTYm2Mxm3hZw5IVogUr//jmxFPwcwjHhuQgYCr/azj0ONbddMpRsc/hZJDGb14UdeHEl8HHTIz9e8iBhIwoWDyjhNQnXfG5TNyg4CTxOhDHQAgQIWQa0RXV7iaHW1zbQP0638k0qr0RJ3mlClXsagvmapxtQIDAQAB";

    private static volatile String key;

    private KeyHolder() {
    }

    public static void setKey(String pubKey) {
        key = pubKey;
    }

    /** The key set from app info, or the built-in one while none is set. */
    public static String getKey() {
        return TextUtils.isEmpty(key) ? DEFAULT_KEY : key;
    }

    /** Encrypts a request's Base64 transport key for the server. */
    public static String encryptKey(String transportKey) throws Exception {
        return EncodeUtil.encode(encryptBytes(transportKey.getBytes(StandardCharsets.UTF_8)));
    }

    /** Encrypts a field value (password, ID card number) for the server; null when it fails. */
    public static String encrypt(String data) {
        try {
            return EncodeUtil.encode(encryptBytes(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static byte[] encryptBytes(byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey(getKey()));
        return cipher.doFinal(data);
    }

    static PublicKey publicKey(String base64) throws Exception {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(EncodeUtil.decode(base64)));
    }
}
