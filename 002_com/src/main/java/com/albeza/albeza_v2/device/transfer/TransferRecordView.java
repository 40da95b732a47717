/*
 * Receives a page of transfer records together with the total count reported by the request.
 */
package com.albeza.albeza_v2.device.transfer;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.TransferRecordRsBean;

import java.util.List;

public interface TransferRecordView extends BaseView {
    void showTransferRecords(List<TransferRecordRsBean.DataBean> info, int total);
}
