package com.albeza.albeza_v2.device.contract;

import java.util.Map;

/**
 * What the 划拨记录 presenter offers its screen.
 */
public interface TransferRecordContract {

    void queryTransferRecords(int start, int pageSize, Map<String, Object> body);
}
