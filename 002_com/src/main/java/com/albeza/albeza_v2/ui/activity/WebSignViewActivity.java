package com.albeza.albeza_v2.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.image.ImageLoader;

/**
 * The signed paid-service agreement: the agreement page ("canps_query") with the merchant's
 * signature picture ("key_image") and the signing date ("text") under it.
 */
@Route(path = "/config/path/WebSignViewActivity")
public class WebSignViewActivity extends WebViewRichTxtAct {

    @Override
    protected int getContentView() {
        return R.layout.activity_web_sign_view;
    }

    @Override
    protected void initView() {
        super.initView();
        ImageView ivSign = findViewById(R.id.iv_sign);
        TextView tvSignDate = findViewById(R.id.tv_sign_date);
        ImageLoader.load(bundle.getString("key_image"), ivSign);
        tvSignDate.setText(getString(R.string.x3_sign_date, bundle.getString("text")));
    }
}
