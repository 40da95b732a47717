package com.albeza.albeza_v2.device.contract;

import java.util.Map;

/**
 * What the device-settings presenter offers its screen.
 */
public interface UpdateDeviceNameContract {

    void updateDeviceName(Map<String, Object> body);
}
