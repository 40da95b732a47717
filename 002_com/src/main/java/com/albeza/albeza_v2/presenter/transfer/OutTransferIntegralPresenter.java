/*
 * Loads one page of outgoing transfer-integral records through the same chain as the incoming
 * variant, using the same ListTransferIntegralRsBean item type. It reports the list, code and
 * total to a ListResultCallback. No loading indicator is shown here.
 */
package com.albeza.albeza_v2.presenter.transfer;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.ListTransferIntegralRsBean;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks.ListResultCallback;
import com.albeza.albeza_v2.api2.ApiCallbacks;

import java.util.List;
import java.util.Map;

public class OutTransferIntegralPresenter extends BaseRequest implements ApiCallbacks.PagedDetailCallback198<List<ListTransferIntegralRsBean.DataBean>> {
    public OutTransferIntegralPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(int pageSize, int pageNum, Map<String, Object> map, @NonNull ListResultCallback<List<ListTransferIntegralRsBean.DataBean>> callback) {
        if (view == null) throw new IllegalStateException("=== updateLoginPwd view is null===");
        if (callback == null) throw new IllegalStateException("=== resultCallBack is null===");
        map.putAll(map);
        // Only map is sent; the inherited params field plays no part in this request.
        getApi2().reqlistOutTransferIntegral(pageSize, pageNum, map)
                .compose(RxTransformers.transformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())//最后一层异常过滤保护
                .as(view.bindAutoDispose())//为了防止内存泄露 生命周期跟网络请求绑定了，生命周期管理，相当于回收了
                .subscribe(new ResultObserver<List<ListTransferIntegralRsBean.DataBean>>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, List<ListTransferIntegralRsBean.DataBean> result, int total) {
                        // The code is forwarded, so the caller can tell apart server results that
                        // share a message.
                        callback.onSuccess(msg,code, result,total);
                    }

                    @Override
                    public void onFailure(String msg, int code, String result) {
                        callback.onFailure(msg,code, result);
                    }
                });
    }


}
