package com.albeza.albeza_v2.device.transfer;

import com.albeza.albeza_v2.bean.ComHardwareTypeListRsBean;
import com.albeza.common.lib.mvp.ui.view.BaseView;

import java.util.List;

/** The reward filter panel: it receives the device types to choose from. */
public interface LimitRewardFilterView extends BaseView {

    void setDevTypeList(List<ComHardwareTypeListRsBean.DataBean> data);
}
