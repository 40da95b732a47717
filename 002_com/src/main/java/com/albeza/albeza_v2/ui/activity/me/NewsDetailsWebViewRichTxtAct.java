/*
 * Shows one notice from the bundle that openDetail builds: the title bar reads "title", and the
 * web view found in initView renders "content" as HTML.
 */
package com.albeza.albeza_v2.ui.activity.me;

import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.albeza_v2.ui.activity.webview.BaseWebViewAct;
import com.albeza.albeza_v2.ui.view.OriginalWebView;
import com.albeza.albeza_v2_jhmf.R;

/**
 * A notice in full: its "title" over its HTML "content", on the app's web page base.
 */
@Route(path = "/me/NewsDetailsWebViewRichTxtAct")
public class NewsDetailsWebViewRichTxtAct extends BaseWebViewAct {

    private OriginalWebView webView;

    @Override
    protected WebView getWebView() {
        // Null until initView has run.
        return webView;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_webview_richtxt;
    }

    @Override
    protected String setTitle() {
        return bundle.getString("title", "");
    }

    @Override
    protected void initView() {
        webView = findViewById(R.id.web_view);
    }

    @Override
    protected void initData() {
        // The base URL is null, so the HTML loads with no page address of its own; a missing
        // "content" key loads an empty page.
        webView.loadDataWithBaseURL(null, bundle.getString("content", ""), "text/html", "utf-8", null);
    }
}
