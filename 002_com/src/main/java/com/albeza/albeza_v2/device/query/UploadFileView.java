/*
 * Receives the data part of the upload reply after the files upload successfully.
 */
package com.albeza.albeza_v2.device.query;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.CommonUploadFileInfo;

public interface UploadFileView extends BaseView {
    void showUploadFile(CommonUploadFileInfo.Data data);
}
