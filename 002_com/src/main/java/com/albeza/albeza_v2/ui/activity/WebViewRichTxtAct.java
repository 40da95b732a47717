/*
 * Loads one page into an OriginalWebView and keeps navigation inside it. The address is webUrl,
 * inherited from BaseWebViewAct, or the "url" extra when webUrl is empty. Every link the page
 * follows is offered to the APK handler and then the share handler before it loads here. Back, by
 * key or by the title-bar button, steps through page history before the screen closes. Loading
 * shows from page start to page finish, and the web view is destroyed with the activity.
 */
package com.albeza.albeza_v2.ui.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.albeza_v2.ui.activity.webview.BaseWebViewAct;
import com.albeza.albeza_v2.ui.view.OriginalWebView;
import com.albeza.albeza_v2_jhmf.R;
import com.orhanobut.logger.Logger;

/**
 * Generic web page viewer (agreements, privacy policy, help pages): shows the "title" extra (or the
 * page's own title when it is empty) and loads the "canps_query" page; a push message passes its page
 * as "url". Links stay in this view, except APK downloads and the WeChat share scheme.
 */
@Route(path = "/config/path/WebViewRichTxtAct")
public class WebViewRichTxtAct extends BaseWebViewAct {

    private OriginalWebView webView;

    /**
     * Stays empty until eventOnClick reads the "title" extra. While it is empty, each finished
     * page puts its own title in the bar.
     */
    private String title = "";

    @Override
    protected WebView getWebView() {
        return webView;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_webview_richtxt;
    }

    @Override
    protected String setTitle() {
        return " ";
    }

    @Override
    protected void initView() {
        webView = findViewById(R.id.web_view);
        // Back goes back in the page history first, then closes the screen.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void eventOnClick() {
        super.eventOnClick();
        if (bundle != null) {
            title = bundle.getString("title", "");
            // A webUrl that is already set is kept as it is; only an empty or null one falls back
            // to the "url" extra.
            if (TextUtils.isEmpty(webUrl)) {
                webUrl = bundle.getString("url");
            }
        }
        // Set before loading, so the bar shows the extra's title at once. An empty one is replaced
        // in onPageFinished.
        mTitle.setText(title);

        // JavaScript and DOM storage are switched on for pages that depend on scripts. Overview
        // mode with a wide view port fits a page wider than the screen to the screen's width.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.d("WebViewRichTxtAct url=" + url);
                // The share handler runs only when the APK handler returns false, and a URL
                // neither handler takes loads in this same view. Returning true tells the WebView
                // that the app dealt with the navigation itself.
                if (!handleApkUrl(url) && !handleShareScheme(url)) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The title is checked at every page finish, so with no title extra the bar
                // follows the page now shown.
                if (TextUtils.isEmpty(title)) {
                    mTitle.setText(view.getTitle());
                }
                hideLoading();
            }
        });
        // The page loads only after the client is set, so the first page also passes through this
        // client's start and finish callbacks.
        webView.loadUrl(webUrl);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same rule as the title-bar button: page history first,
        // then the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Loading is hidden before teardown so no indicator outlives the screen.
        hideLoading();
        // webView is null when the screen closes before initView has set it.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
