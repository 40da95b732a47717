/*
 * Requests one page of transaction records straight from the Retrofit API (reqQueryTransList) and
 * shows the body on TransactionView. The RxJava chain applies the library's default transformer,
 * ErrorResumeFunction turns stream errors into a result, and SimpleResultObserver splits it into
 * onSuccess and onFailure.
 */
package com.albeza.albeza_v2.mvp.transaction;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.common.lib.mvp.rx.observer.SimpleResultObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxTransformers;
import com.albeza.albeza_v2.api.RetrofitManager;
import com.albeza.albeza_v2.bean.RecordInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads one page of the merchant's transaction records (grouped by day) with the chosen filters.
 */
public class TransactionPresenter extends BasePresenter<TransactionView> {

    public void loadList(Map<String, String> filters) {
        if (!isViewAttached()) {
            return;
        }
        // Copies the string filters into the Map<String, Object> the API takes; the caller's map
        // is not changed.
        Map<String, Object> params = new HashMap<>(filters);
        view.showLoading();
        RetrofitManager.getInstance().getApi2().reqQueryTransList(params)
                .compose(RxTransformers.defaultTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .subscribe(new SimpleResultObserver<RecordInfo>() {
                    @Override
                    public void onSuccess(String tag, RecordInfo data) {
                        view.hideLoading();
                        // A reply whose header reports failure shows its error message, and the
                        // body is still passed to showRecords; a reply with no header counts as
                        // success.
                        if (data.getHeader() != null && !data.getHeader().isSucceed()) {
                            view.showError(data.getHeader().getErrMsg());
                        }
                        view.showRecords(data.getBody());
                    }

                    @Override
                    public void onFailure(String tag, String message) {
                        view.hideLoading();
                        view.showError(message);
                    }
                });
    }
}
