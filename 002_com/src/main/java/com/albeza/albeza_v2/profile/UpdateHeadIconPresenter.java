/*
 * Uploads one or more image files in a single multipart request and reports the server's message
 * and result string. load builds a new list of parts from the given paths. It keeps only files
 * whose names FileUtils accepts as images and sends all kept parts in one call. The callback
 * receives only message and result, because code and total are dropped. No loading indicator is
 * shown or hidden here.
 */
package com.albeza.albeza_v2.profile;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.util.FileUtils;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 修改头像(可以是多个)
 */

public class UpdateHeadIconPresenter extends BaseRequest implements ApiCallbacks.ListResultCallback116<String> {
    /**
     * Upload parts built from the given paths. A new list is created on each load.
     */
    List<MultipartBody.Part> imageParts ;

    public UpdateHeadIconPresenter(String tag, BaseView mView) {
        super(tag, mView);
        imageParts = new ArrayList<>();
    }

    @Override
    public void load(List<String> paths, Callbacks.ResultCallback<String> resultCallback) {
        if (view == null) {
            throw new IllegalStateException("=== updateNickName mView is null===");
        }
        if (resultCallback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // A fresh list on every call keeps parts from a previous upload out of this one.
        imageParts = new ArrayList<>();
        // paths must not be null. If no path passes the image check, the request is still sent,
        // with an empty part list.
        for (int i=0;i<paths.size();i++){
            File file = new File(paths.get(i));
            if (FileUtils.isImageFile(file.getName())){
                // RequestBody.create with a File reads the file when the request body is written,
                // so a missing or unreadable file surfaces during the upload rather than at this
                // line.
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // Every part uses the same form field name "file" plus the file's own name, so
                // several images travel under one field.
                MultipartBody.Part  part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                imageParts.add(part);
            }
        }
        getApi2().updateHeadIcon(imageParts)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<String>(tag) {
                    @Override
                    public void onSuccess(String message, int code, String result, int total) {
                        resultCallback.onSuccess(message, result);
                    }

                    @Override
                    public void onFailure(String msg, int code, String result) {
                        // The error code is not passed on; the caller sees only the message and
                        // the result string.
                        resultCallback.onFailure(msg, result);
                    }
                });

    }

    /**
     * Wraps a JSON string in a body typed application/json with UTF-8 charset.
     */
    public RequestBody toJsonRequestBody(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), json);
    }
}
