/*
 * Loads one page of goods for a page number, page size and filter map, and hands the page to a
 * DataCallback along with the total page count. Unlike the single-item presenters, the total from
 * the observer is forwarded, so the caller can track paging.
 */
package com.albeza.albeza_v2.presenter.goods;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.BaseGoodsInfo;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks.DataCallback;
import com.albeza.albeza_v2.api2.ApiCallbacks;

import java.util.Map;

public class GoodsListPresenter extends BaseRequest implements ApiCallbacks.PagedListCallback049<BaseGoodsInfo.DataBean> {
    public GoodsListPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void load(int pageNum, int pageSize, Map<String, Object> map, DataCallback<BaseGoodsInfo.DataBean> callback) {
        if (view == null) throw new IllegalStateException("=== reqAccDetail view is null===");
        if (callback == null) throw new IllegalStateException("=== resultCallBack is null===");
        // Filters are copied into the shared params field, with later keys replacing earlier ones.
        // The request still sends map itself, and pageNum and pageSize travel as separate
        // arguments in that order.
        params.putAll(map);//把你的分页参数对应贴进去
        getApi2().reqGoodsListGoods(pageNum, pageSize, map)
                .compose(RxTransformers.transformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())//最后一层异常过滤保护
                .as(view.bindAutoDispose())//为了防止内存泄露 生命周期跟网络请求绑定了，生命周期管理，相当于回收了
                .subscribe(new ResultObserver<BaseGoodsInfo.DataBean>(tag) {
                    @Override
                    public void onSuccess(String msg, int code, BaseGoodsInfo.DataBean result, int totalPage) {
                        // totalPage is handed on unchanged. Failures drop the code and give only
                        // msg and the raw result string.
                        callback.onSuccess(msg, result, totalPage);
                    }

                    @Override
                    public void onFailure(String msg, int code, String result) {
                        callback.onFailure(msg, result);
                    }
                });

    }
}
