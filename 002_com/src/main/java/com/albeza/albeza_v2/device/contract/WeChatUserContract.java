package com.albeza.albeza_v2.device.contract;

import java.util.Map;

/**
 * What the WeChat service-account presenter offers its screen.
 */
public interface WeChatUserContract {

    void queryWeChatUser(Map<String, Object> body);
}
