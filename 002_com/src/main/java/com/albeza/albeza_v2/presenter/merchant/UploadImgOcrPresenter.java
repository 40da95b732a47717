package com.albeza.albeza_v2.presenter.merchant;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.SimpleResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.common.lib.utils.FileNameUtils;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.UploadImgInfo;
import com.albeza.albeza_v2.util.ParamEncoder;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uploads image files as multipart parts together with encoded form values via reqUploadImageOcr,
 * then relays the UploadImgInfo result to a ResultCallback. Each call merges the caller's map into
 * params and rebuilds the parts list from the given paths. It then encodes every value in params
 * into a new map, logs that map and sends the parts and the map together. The view check comes
 * first because the subscription is bound to the view.
 */
public class UploadImgOcrPresenter extends BaseRequest implements ApiCallbacks.ListResultCallback182<UploadImgInfo> {

    /**
     * Replaced with a fresh list at the start of each call, so a call sends only its own files.
     */
    List<MultipartBody.Part> parts = new ArrayList<>();

    public UploadImgOcrPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(List<String> imgPathList, Map<String, Object> map, @NonNull Callbacks.ResultCallback<UploadImgInfo> callback) {
        // Both checks throw before parts is rebuilt or params changes, so a rejected call leaves
        // the earlier state in place.
        if (view == null) throw new IllegalStateException("=== reqAccDetail mView is null===");
        if (callback == null) throw new IllegalStateException("=== resultCallBack is null===");
        params.putAll(map);
        parts = new ArrayList<>();
        // An empty imgPathList leaves parts empty, and the request still goes out with only the
        // encoded values.
        for (int i = 0; i < imgPathList.size(); i++) {
            File file = new File(imgPathList.get(i));
            // Files whose names fail isValidName are skipped without notice. If all of them fail,
            // the request goes out with no file parts.
            if (FileNameUtils.isValidName(file.getName())) {
                // The whole File is given to RequestBody with media type multipart/form-data.
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // Every part uses the form field name "file" and the file's own name, so several
                // images share one field name.
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                parts.add(part);
            }
        }
        // Encode each parameter value before sending
        Map<String, Object> encypt = new HashMap<>();
        // This walks all of params, not just map, so any entries params held before this call are
        // encoded and sent too. Each value is turned into a string and trimmed first, so "  12 "
        // is encoded as "12".
        for (String str : params.keySet()) {
            encypt.put(str, ParamEncoder.encode(params.get(str).toString().trim()));
        }
        // The log shows values after encoding, not the raw inputs.
        Logger.d((Object) ("====reqUploadImageOcr::map::" + new Gson().toJson(encypt)));
        // this.parts is the list rebuilt above for this call.
        getApi2().reqUploadImageOcr(this.parts, encypt)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new SimpleResultObserver<UploadImgInfo>(tag) {
                    @Override
                    public void onSuccess(String tag, UploadImgInfo info) {
                        callback.onSuccess(tag, info);
                    }

                    @Override
                    public void onFailure(String tag, String msg) {
                        callback.onFailure(tag, msg);
                    }
                });

    }
}
