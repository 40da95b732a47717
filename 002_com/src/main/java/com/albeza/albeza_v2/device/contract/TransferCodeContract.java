package com.albeza.albeza_v2.device.contract;

import java.util.Map;

/**
 * What the 更换业务产品 presenter offers its screen.
 */
public interface TransferCodeContract {

    void requestTransferCode(Map<String, Object> body);
}
