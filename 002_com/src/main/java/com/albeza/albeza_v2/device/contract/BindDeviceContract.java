package com.albeza.albeza_v2.device.contract;

import java.util.Map;

/**
 * What the bind-device presenter offers its screen.
 */
public interface BindDeviceContract {

    void bindDevice(Map<String, Object> body);
}
