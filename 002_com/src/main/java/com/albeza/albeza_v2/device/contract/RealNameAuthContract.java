package com.albeza.albeza_v2.device.contract;

import java.util.Map;

/**
 * Real-name authentication of a settlement account.
 */
public interface RealNameAuthContract {
    void realNameAuth(Map<String, Object> body);
}
