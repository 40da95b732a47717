/*
 * Submits a machine change through TerminalChangeActivePresenter. Loading is shown before the
 * request and hidden when either callback fires. The result arrives as a String, which is shown as
 * a success message.
 */
package com.albeza.albeza_v2.device.transfer;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.device.contract.MachineChangeContract;
import com.albeza.albeza_v2.presenter.transfer.TerminalChangeActivePresenter;

import java.util.Map;

public class MachineChangePresenter extends BasePresenter<MachineChangeView> implements MachineChangeContract {
    private static final String TAG = "u";

    private TerminalChangeActivePresenter model;
    @Override
    public void changeMachine(Map<String, Object> body) {
        if (!isViewAttached()) {
            return;
        }
        // Loading is shown only after the attachment check passes.
        view.showLoading();
        model = new TerminalChangeActivePresenter(view);
        model.load(body,new Callbacks.ResultCallback<String>(){

            @Override
            public void onSuccess(String tag, String bean) {
                view.hideLoading();
                // A non-null result is shown as it is; a null result falls back to a fixed success
                // text, so showSuccess always receives a message.
                if (bean != null) {
                    view.showSuccess(bean);
                } else {
                    view.showSuccess("机具更换活动全部成功,请查看记录");
                }
            }

            @Override
            public void onFailure(String tag, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
