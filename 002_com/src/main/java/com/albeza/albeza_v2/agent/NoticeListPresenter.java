/*
 * Loads one page of notices and hands that page to a list callback. load merges the caller's map
 * into the inherited params. It then calls reqNoticeListData with the page number, the page size
 * and that merged field. A ResultObserver built from the inherited tag hides loading in each
 * callback and then forwards the reply.
 */
package com.albeza.albeza_v2.agent;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api2.ApiCallbacks.PagedDetailCallback147;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks.ListResultCallback;
import com.albeza.albeza_v2.bean.NoticeListDataRsBean;

import java.util.List;
import java.util.Map;

public class NoticeListPresenter extends BaseRequest implements PagedDetailCallback147<List<NoticeListDataRsBean.DataBean>> {
    public NoticeListPresenter(BaseView mView) {
        super(mView);
    }
    @Override
    public void load(int page, int pageSize, Map<String,Object> params, @NonNull ListResultCallback<List<NoticeListDataRsBean.DataBean>> resultCallBack) {
        // The view is dereferenced for bindAutoDispose and in the callbacks, so fail before the
        // request starts.
        if (view == null){
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (resultCallBack == null){
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // putAll only adds or replaces keys, and the merged field is what gets sent, so keys
        // already in it from earlier calls go out with this page as well.
        this.params.putAll(params);
        getApi2().reqNoticeListData(page, pageSize, this.params)
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResultObserver<List<NoticeListDataRsBean.DataBean>>(tag) {
                    @Override
                    public void onSuccess(String desc, int count, List<NoticeListDataRsBean.DataBean> data, int  curPage) {
                        view.hideLoading();
                        resultCallBack.onSuccess( desc, count, data, curPage);
                    }

                    @Override
                    public void onFailure(String errCode, int error, String desc) {
                        view.hideLoading();
                        resultCallBack.onFailure(errCode,error,desc);
                    }
                });
    }

}
