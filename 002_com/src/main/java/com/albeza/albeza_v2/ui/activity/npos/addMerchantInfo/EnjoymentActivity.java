/*
 * Shows the privilege name given as ushareName and its state, chosen by isClick: "1" shows the
 * open text, and any other value or none shows the closed text. An empty or missing name keeps the
 * layout's own text.
 */
package com.albeza.albeza_v2.ui.activity.npos.addMerchantInfo;

import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;

/**
 * 商户特权: the privilege the home page names (ushareName, from MerYxMerNameAndOffInfo) and whether
 * the merchant may use it now (isClick "1").
 */
@Route(path = "/npos/addMerchantInfo/EnjoymentActivity")
public class EnjoymentActivity extends BaseMvpActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_enjoyment;
    }

    @Override
    protected String setTitle() {
        return "商户特权";
    }

    @Override
    protected void initView() {
        String ushareName = bundle.getString("ushareName");
        if (!TextUtils.isEmpty(ushareName)) {
            ((TextView) findViewById(R.id.tv_enjoy_name)).setText(ushareName);
        }
        ((TextView) findViewById(R.id.tv_enjoy_state)).setText("1".equals(bundle.getString("isClick"))
                ? R.string.x5_enjoy_open : R.string.x5_enjoy_closed);
    }

    @Override
    protected void initData() {

    }

    /**
     * No clicks are handled; the screen only shows the values passed in.
     */
    @Override
    protected void eventOnClick() {

    }
}
