/*
 * Builds a read-only list when the screen starts. initView reads the serialized list under "rate"
 * from the base class's bundle and adds one inflated item_server_list row per entry, with the
 * item's name and its rate. Nothing is fetched and no clicks are handled.
 */
package com.albeza.albeza_v2.ui.activity.npos.collectionServer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.albeza_v2.bean.FialMerComboInfo;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;

import java.util.List;

/**
 * 服务费率 of a collection service: one row per entry of the "rate" list ServeDetailActivity passes
 * (FialMerComboInfo's rateList), read-only.
 */
@Route(path = "/npos/collectionServer/ServerFeeActivity")
public class ServerFeeActivity extends BaseMvpActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_server_list;
    }

    @Override
    protected String setTitle() {
        return "服务费率";
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        LinearLayout list = findViewById(R.id.ll_server_list);
        // The cast is unchecked. The element type is only tested when the loop reads each entry.
        List<FialMerComboInfo.BodyBean.RateListBean> items = (List<FialMerComboInfo.BodyBean.RateListBean>) bundle.getSerializable("rate");
        for (FialMerComboInfo.BodyBean.RateListBean item : items) {
            // The container is passed with attachToRoot false so the row gets the LinearLayout's
            // layout parameters. addView then attaches the rows in list order.
            View row = getLayoutInflater().inflate(R.layout.item_server_list, list, false);
            ((TextView) row.findViewById(R.id.tv_item_name)).setText(item.getItem_name());
            ((TextView) row.findViewById(R.id.tv_item_value)).setText(item.getRate());
            list.addView(row);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void eventOnClick() {

    }
}
