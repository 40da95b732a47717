package com.albeza.albeza_v2.device.contract;

import java.util.Map;

/**
 * What the unbind-device presenter offers its screen.
 */
public interface UnbindDeviceContract {

    void unbindDevice(Map<String, Object> body);
}
