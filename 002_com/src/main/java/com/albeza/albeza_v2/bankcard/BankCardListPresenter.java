/*
 * Plugs a bank-card list request, typed to a list of BankCardInfo.DataBean, into the BaseRequest
 * plumbing by passing its tag and view up through the constructor.
 */
package com.albeza.albeza_v2.bankcard;

import androidx.annotation.NonNull;

import com.albeza.albeza_v2.api2.ApiCallbacks;
import com.albeza.albeza_v2.base.BaseRequest;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.BankCardInfo;

import java.util.List;

public class BankCardListPresenter extends BaseRequest implements ApiCallbacks.BankCardListRequest<List<BankCardInfo.DataBean>> {
    private static final String TAG = "h";

    public BankCardListPresenter(String tag, BaseView view) {
        super(tag, view);
    }

    @Override
    public void complete(@NonNull Callbacks.ListResultCallback<List<BankCardInfo.DataBean>> resultCallBack) {
    }
}
