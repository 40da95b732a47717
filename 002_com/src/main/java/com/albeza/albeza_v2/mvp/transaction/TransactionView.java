package com.albeza.albeza_v2.mvp.transaction;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.RecordInfo;

import java.util.List;

/**
 * Shows a page of transaction records (null or empty when there are none).
 */
public interface TransactionView extends BaseView {

    void showRecords(List<RecordInfo.BodyBean> records);
}
