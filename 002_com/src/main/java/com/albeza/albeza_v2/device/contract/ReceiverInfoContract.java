package com.albeza.albeza_v2.device.contract;

import java.util.Map;

/**
 * What the 接收人信息 presenter offers its screen.
 */
public interface ReceiverInfoContract {

    void queryReceiverInfo(Map<String, Object> body);
}
