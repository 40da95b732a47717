/*
 * Fetches the list of hardware types for the given map and hands the list, code and total to a
 * ListResultCallback. The view's loading indicator is shown before the request is issued. The
 * request is bound to the view's lifecycle through bindAutoDispose.
 */
package com.albeza.albeza_v2.presenter.transfer;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.ComHardwareTypeListRsBean;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks.ListResultCallback;
import com.albeza.albeza_v2.api2.ApiCallbacks;

import java.util.List;
import java.util.Map;

public class HardwareTypePresenter extends BaseRequest implements ApiCallbacks.MapDetailCallback106<List<ComHardwareTypeListRsBean.DataBean>>{

    public HardwareTypePresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(Map<String, Object> map, @NonNull ListResultCallback<List<ComHardwareTypeListRsBean.DataBean>> callback) {
        if (view == null) throw new IllegalStateException("=== updateLoginPwd mView is null===");
        if (callback == null) throw new IllegalStateException("=== resultCallBack is null===");
        map.putAll(map);
        // Runs only after both guards pass, so a failed check never raises the indicator. It also
        // runs before the chain is assembled, so it is up for the whole call.
        view.showLoading();
        getApi2().reqCommonHardwareTypeList(map)
                .compose(RxTransformers.transformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())//最后一层异常过滤保护
                .as(view.bindAutoDispose())//为了防止内存泄露 生命周期跟网络请求绑定了，生命周期管理，相当于回收了
                .subscribe(new ResultObserver<List<ComHardwareTypeListRsBean.DataBean>>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, List<ComHardwareTypeListRsBean.DataBean> result, int total) {
                        callback.onSuccess(msg,code, result,total);
                    }

                    @Override
                    public void onFailure(String msg, int code, String result) {
                        callback.onFailure(msg,code, result);
                    }
                });
    }
}
