/*
 * Uploads local files as multipart parts and returns the server's upload data through a callback.
 * load turns each path into a part named "file" and skips names that FileNameUtils rejects. It
 * stores the list in selectedFileParts and sends it with the login number. The observer's first
 * string and the Data object go to the callback.
 */
package com.albeza.albeza_v2.presenter.merchant2;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.common.lib.utils.FileNameUtils;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.CommonUploadFileInfo;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadFilePresenter extends BaseRequest implements ApiCallbacks.CommonUploadFileModel<CommonUploadFileInfo.Data> {

    @Override
    public void load(String loginNo,List<String> stringList, final Callbacks.ResultCallback<CommonUploadFileInfo.Data> resultCallback) {
        if (view == null) {
            throw new IllegalStateException("=== updateNickName mView is null===");
        }
        if (resultCallback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        view.showLoading();
        // The list is rebuilt on every call, so parts from an earlier upload are never resent; a
        // null stringList throws on size().
        selectedFileParts = new ArrayList<>();
        for (int i =0;i<stringList.size();i++){
            File file = new File(stringList.get(i));//获取指定路径下的文件;
            // Files whose names fail the check are dropped silently, and if none pass, an empty
            // list is still sent. For example, three paths with two passing names send two parts.
            if (FileNameUtils.isValidName(file.getName())) {
                // The file is not read here; OkHttp reads it when the request body is written.
                RequestBody requestBody =RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                selectedFileParts.add(filePart);
            }
        }
        this.getApi2().reqCommonUploadFile(loginNo,selectedFileParts).compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<CommonUploadFileInfo.Data>(tag) {
                    // Only the first string and the Data object reach the callback; secuType and
                    // time are dropped.
                    @Override
                    public void onSuccess(String appurl, int secuType, CommonUploadFileInfo.Data msg, int time) {
                        resultCallback.onSuccess(appurl,msg);
                    }

                    @Override
                    public void onFailure(String appurl, int secuType, String msg) {
                        resultCallback.onFailure(appurl, msg);

                    }
                });
    }

    public UploadFilePresenter(String tag, BaseView view) {
        super(tag, view);

    }

    List<MultipartBody.Part> selectedFileParts = new ArrayList<>();
}
