package com.albeza.albeza_v2.mvp.upload;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.UploadImgInfo;

/**
 * Receives the reply to a supplement signature upload.
 */
public interface UploadView extends BaseView {

    void showUploadResult(UploadImgInfo data);
}
