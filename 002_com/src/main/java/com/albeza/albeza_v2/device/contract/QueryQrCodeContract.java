package com.albeza.albeza_v2.device.contract;

import java.util.Map;

/**
 * What the device collection-code presenter offers its screen.
 */
public interface QueryQrCodeContract {

    void queryQrCode(String url, Map<String, Object> body);
}
