package com.albeza.albeza_v2.device.contract;

import java.util.Map;

/**
 * Cancels a settlement-card change that is still under review.
 */
public interface CancelUpdateSettleContract {
    void cancelUpdateSettle(Map<String, Object> body);
}
