package com.albeza.albeza_v2.mvp.agreement;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.common.lib.mvp.rx.observer.SimpleResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.albeza_v2.api.ApiUtils;
import com.albeza.albeza_v2.api.RetrofitManager;
import com.albeza.albeza_v2.bean.AgreementImageInfo;
import com.albeza.albeza_v2.util.ParamEncoder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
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
        if (!isViewAttached()) {
            return;
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String path : imgPathList) {
            File file = new File(path);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), requestFile));
        }
        Map<String, Object> params = ApiUtils.getPubParams();
        params.putAll(map);
        Map<String, Object> encypt = new HashMap<>();
        for (String key : params.keySet()) {
            encypt.put(key, ParamEncoder.encode(params.get(key).toString().trim()));
        }
        view.showLoading();
        RetrofitManager.getInstance().getApi2().reqUploadAgreementImage(parts, encypt)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new SimpleResultObserver<AgreementImageInfo>() {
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
