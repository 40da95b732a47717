/*
 * Declares the callback through which a list of transfer terminal user records reaches the screen,
 * on top of the BaseView methods.
 */
package com.albeza.albeza_v2.device.transfer;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.ListTransferTerminalUserInfoRsBean;

import java.util.List;

public interface TransferTerminalUserView extends BaseView {
    void showTransferTerminalUsers(List<ListTransferTerminalUserInfoRsBean.DataBean> users);
}
