package com.albeza.albeza_v2.presenter.merchant;

import androidx.annotation.ah;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transform.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transform.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.common.lib.utils.FileNameUtils;
import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.UploadImgInfo;
import com.albeza.albeza_v2.util.ParamEncoder;
import com.google.gson.Gson;

import f.ad;
import f.x;
import f.y;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uploads images as multipart parts together with encoded form parameters, bound to the view's
 * lifecycle.
 */
public class UploadImgOcrPresenter extends BaseRequest implements ApiCallbacks.UploadImageOcrRequest<UploadImgInfo> {

    /**
     * Kept across calls and never cleared here. Each call appends to it, so a second call sends
     * the earlier files again.
     */
    List<y.b_2> parts = new ArrayList<>();

    public UploadImgOcrPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void uploadParts(List<String> imgPathList, Map<String, Object> map, @ah Callbacks.ResultCallback<UploadImgInfo> callback) {
        // Both checks run before params or parts change, so a rejected call leaves them untouched.
        if (view == null) throw new IllegalStateException("=== reqAccDetail mView is null===");
        if (callback == null) throw new IllegalStateException("=== resultCallBack is null===");
        params.putAll(map);
        for (int i = 0; i < imgPathList.size(); i++) {
            File file = new File(imgPathList.get(i));
            // Files whose names fail isValidName are skipped without notice. If all of them fail,
            // the request goes out with whatever parts already holds.
            if (FileNameUtils.isValidName(file.getName())) {
                ad requestFile = ad.create(x.a("multipart/form-data"), file);
                // Every part uses the form field "file" and carries the file's own name.
                y.b_2 part = y.b_2.a("file", file.getName(), requestFile);
                parts.add(part);
            }
        }
        // Encode each parameter value before sending
        Map encypt = new HashMap<>();
        for (String str : params.keySet()) {
            // Every value in params must be non-null, because toString() is called on it. Values
            // are trimmed first, so " 12 " is encoded as "12"; keys are unchanged.
            encypt.put(str, ParamEncoder.encode(params.get(str).toString().trim()));
        }
        com.f.a.j.a((Object) ("====reqUploadImageOcr::map::" + new Gson().toJson(encypt)));
        // The request is sent with encypt, not params, so the server receives only the encoded
        // values.
        getApi2().reqUploadImageOcr(this.parts, encypt)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .a(new ResultObserver<UploadImgInfo>(tag) {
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
