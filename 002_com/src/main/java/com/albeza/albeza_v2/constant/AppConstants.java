package com.albeza.albeza_v2.constant;

/**
 * App-wide constants.
 */
public final class AppConstants {

    private AppConstants() {
    }

    /**
     * The certificate chain (PEM) HTTPS hosts are pinned to when the host map names none for them.
     * The app's own chain is not part of these sources, so it is empty here: an HTTPS host without
     * a certificate in the host map is refused.
     */
    public static final String certificateChainPem = "";
}
