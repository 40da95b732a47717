package com.albeza.albeza_v2.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The same web page viewer under the route of the product agreement and usage-guide links
 * ("title", "canps_query", "intent_flag").
 */
@Route(path = "/config/path/WebViewActivity")
public class WebViewActivity extends WebViewRichTxtAct {
}
