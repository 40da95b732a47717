package com.albeza.common.lib.crypto;

import java.security.Signature;

/**
 * Checks the server's signature (SHA256withRSA, Base64) over response data against its public
 * key (Base64 X.509).
 */
public final class SignUtil {

    public static final String ALGORITHM = "SHA256withRSA";

    private SignUtil() {
    }

    public static boolean verify(byte[] data, String publicKey, String sign) throws Exception {
        Signature signature = Signature.getInstance(ALGORITHM);
        signature.initVerify(KeyHolder.publicKey(publicKey));
        signature.update(data);
        return signature.verify(EncodeUtil.decode(sign));
    }
}
