/*
 * Uploads local images with their parameters through an UploadImgOcrPresenter model made for each
 * upload. The callback form shows the loading indicator, hides it when the upload ends and hands
 * the outcome to the caller's callback. The two-argument form builds on it, sending the result to
 * the view's onImageUploaded or showError.
 */
package com.albeza.albeza_v2.presenter.upload;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.UploadImgInfo;
import com.albeza.albeza_v2.presenter.merchant.UploadImgOcrPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 上传图片(身份证、银行卡等可附带 OCR 识别), 结果交给 FeedbackView
 */
public class ImageUploadPresenter extends BasePresenter<FeedbackView> {

    private UploadImgOcrPresenter model;

    /**
     * @param paths  本地图片路径
     * @param params 随图片发送的参数(filePath, brId, ocrChannelCode...)
     */
    public void uploadImages(List<String> paths, Map<String, ?> params) {
        // Delegates to the callback form, which already shows and hides loading, so this callback
        // only forwards the outcome to the view.
        uploadImages(paths, params, new Callbacks.ResultCallback<UploadImgInfo>() {
            @Override
            public void onSuccess(String tag, UploadImgInfo info) {
                view.onImageUploaded(info);
            }

            @Override
            public void onFailure(String tag, String msg) {
                view.showError(msg);
            }
        });
    }

    /** The same upload, with its reply handed to callback, so a caller can tell which upload it answers. */
    public void uploadImages(List<String> paths, Map<String, ?> params, final Callbacks.ResultCallback<UploadImgInfo> callback) {
        // With no view attached nothing is uploaded and the caller's callback is never called for
        // this request.
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        // A fresh model per upload replaces the earlier one in the field. It receives the view
        // too.
        model = new UploadImgOcrPresenter(view);
        // params is copied into a new HashMap<String, Object>, so the model gets a map of that
        // type and the caller's own map is not the one handed on.
        model.load(paths, new HashMap<String, Object>(params), new Callbacks.ResultCallback<UploadImgInfo>() {
            @Override
            public void onSuccess(String tag, UploadImgInfo info) {
                // Loading is hidden before the caller's callback runs, in both outcomes.
                view.hideLoading();
                callback.onSuccess(tag, info);
            }

            @Override
            public void onFailure(String tag, String msg) {
                view.hideLoading();
                callback.onFailure(tag, msg);
            }
        });
    }
}
