/*
 * Uploads the agreement signature pictures for AgreementImageView. The paths become multipart file
 * parts, and the caller's map is encoded with the public parameters; both go to
 * reqUploadAgreementImage under a loading indicator. Once loading is hidden, the reply or the
 * failure message goes straight to the view.
 */
package com.albeza.albeza_v2.mvp.agreement;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.common.lib.mvp.rx.observer.SimpleResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.albeza_v2.api.RetrofitManager;
import com.albeza.albeza_v2.bean.AgreementImageInfo;
import com.albeza.albeza_v2.util.FileUtils;
import com.albeza.albeza_v2.util.ParamEncoder;

import okhttp3.MultipartBody;

import java.util.List;
import java.util.Map;

/**
 * Uploads the hand-written signature of the paid-service agreement.
 */
public class AgreementPresenter extends BasePresenter<AgreementImageView> {

    /**
     * Sends the pictures (form field "file") with the public params and the caller's entries,
     * each value trimmed and encoded, in the query (reqUploadAgreementImage).
     */
    public void uploadAgreementImage(List<String> imgPathList, Map<String, Object> map) {
        // Returns before any parts are built or the request is sent.
        if (!isViewAttached()) {
            return;
        }
        List<MultipartBody.Part> parts = FileUtils.toFileParts(imgPathList);
        Map<String, Object> encypt = ParamEncoder.encodeWithPubParams(map);
        // Loading starts only after the parts and parameters are built, so an exception while
        // building them leaves no indicator showing.
        view.showLoading();
        RetrofitManager.getInstance().getApi2().reqUploadAgreementImage(parts, encypt)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new SimpleResultObserver<AgreementImageInfo>() {
                    // The reply is passed on unchecked, so reading its result is up to the screen.
                    @Override
                    public void onSuccess(String tag, AgreementImageInfo data) {
                        view.hideLoading();
                        view.showAgreementImageResult(data);
                    }

                    @Override
                    public void onFailure(String tag, String msg) {
                        view.hideLoading();
                        view.showError(msg);
                    }
                });
    }
}
