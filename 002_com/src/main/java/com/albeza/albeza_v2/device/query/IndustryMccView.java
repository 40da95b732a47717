/*
 * Target for industry-category results; showIndustryMcc gets the list response after loading is
 * hidden.
 */
package com.albeza.albeza_v2.device.query;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.bean.IndustryMccGetListRsBean;

public interface IndustryMccView extends BaseView {
    /**
     * 显示行业类别
     */
    public void showIndustryMcc(IndustryMccGetListRsBean jposBaseBean);
}
