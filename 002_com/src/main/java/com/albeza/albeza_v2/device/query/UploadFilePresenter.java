/*
 * Uploads local files: uploadFiles shows loading, builds the merchant2 UploadFilePresenter and
 * loads it with the target url and the list of paths. The callback hides loading, then shows
 * either the uploaded file data or the error text.
 */
package com.albeza.albeza_v2.device.query;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.CommonUploadFileInfo;
import com.albeza.albeza_v2.device.contract.UploadFileContract;

import java.util.List;

public class UploadFilePresenter extends BasePresenter<UploadFileView> implements UploadFileContract {

    /**
     * Fully qualified because it shares this class's simple name, and replaced on each upload.
     */
    private com.albeza.albeza_v2.presenter.merchant2.UploadFilePresenter model;
    @Override
    public void uploadFiles(String url, List<String> paths) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        // The first argument is the simple name of the merchant2 class, "UploadFilePresenter",
        // passed together with the view.
        model = new com.albeza.albeza_v2.presenter.merchant2.UploadFilePresenter(com.albeza.albeza_v2.presenter.merchant2.UploadFilePresenter.class.getSimpleName(),view);
        model.load(url,paths,new Callbacks.ResultCallback<CommonUploadFileInfo.Data>(){

            @Override
            public void onSuccess(String tag, CommonUploadFileInfo.Data data) {
                view.hideLoading();
                view.showUploadFile(data);
            }

            @Override
            public void onFailure(String tag, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
