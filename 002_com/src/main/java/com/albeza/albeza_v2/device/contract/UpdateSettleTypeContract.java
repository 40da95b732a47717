package com.albeza.albeza_v2.device.contract;

import java.util.Map;

/**
 * Changes the merchant's settlement period (T0/T1).
 */
public interface UpdateSettleTypeContract {
    void updateSettleType(Map<String, Object> body);
}
