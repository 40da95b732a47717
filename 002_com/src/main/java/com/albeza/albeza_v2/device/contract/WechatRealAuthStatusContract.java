package com.albeza.albeza_v2.device.contract;

import java.util.Map;

/**
 * What the WeChat real-name authentication presenter offers its screen.
 */
public interface WechatRealAuthStatusContract {

    void queryWechatRealAuthStatus(Map<String, Object> body);
}
