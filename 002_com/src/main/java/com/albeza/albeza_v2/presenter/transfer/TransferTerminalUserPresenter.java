/*
 * Loads one page of transfer terminal users and passes the list, code and total to a
 * ListResultCallback. The loading indicator is shown first. The caller's map is merged into the
 * shared params field, and params, not map, is what gets sent, so entries from earlier load calls
 * on the same instance are sent too.
 */
package com.albeza.albeza_v2.presenter.transfer;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.ListTransferTerminalUserInfoRsBean;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks.ListResultCallback;
import com.albeza.albeza_v2.api2.ApiCallbacks;

import java.util.List;
import java.util.Map;

public class TransferTerminalUserPresenter extends BaseRequest implements ApiCallbacks.PagedDetailCallback091<List<ListTransferTerminalUserInfoRsBean.DataBean>> {
    public TransferTerminalUserPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(int pageSize, int pageNum, Map<String, Object> map, @NonNull ListResultCallback<List<ListTransferTerminalUserInfoRsBean.DataBean>> callback) {
        if (view == null) throw new IllegalStateException("=== updateLoginPwd mView is null===");
        if (callback == null) throw new IllegalStateException("=== resultCallBack is null===");
        // Unless params is cleared between calls, a first load with {a:1} and a second with {b:2}
        // sends {a:1, b:2} on the second call. A repeated key takes the newest value.
        params.putAll(map);
        view.showLoading();
        // pageSize comes before pageNum, as in load's signature; this.params is the merged map
        // from the line above.
        getApi2().reqListTransferTerminalUserInfo(pageSize, pageNum, this.params)
                .compose(RxTransformers.transformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())//最后一层异常过滤保护
                .as(view.bindAutoDispose())//为了防止内存泄露 生命周期跟网络请求绑定了，生命周期管理，相当于回收了
                .subscribe(new ResultObserver<List<ListTransferTerminalUserInfoRsBean.DataBean>>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, List<ListTransferTerminalUserInfoRsBean.DataBean> result, int total) {
                        // The page list and total are forwarded unchanged, and failures keep the
                        // code for the caller.
                        callback.onSuccess(msg,code, result,total);
                    }

                    @Override
                    public void onFailure(String msg, int code, String result) {
                        callback.onFailure(msg,code, result);
                    }
                });
    }
}
