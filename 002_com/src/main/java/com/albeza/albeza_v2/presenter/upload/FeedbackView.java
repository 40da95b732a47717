package com.albeza.albeza_v2.presenter.upload;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.UploadImgInfo;

/**
 * A screen that uploads images: receives the upload result. Errors arrive via BaseView.showError.
 */
public interface FeedbackView extends BaseView {

    /**
     * 图片上传结果
     */
    void onImageUploaded(UploadImgInfo info);
}
