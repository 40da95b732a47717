/*
 * A plain platform WebView whose three constructors pass straight to the framework's, so it can be
 * built in code or inflated from layout XML, with or without a default style.
 */
package com.albeza.albeza_v2.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 使用系统原生内核的 WebView(区别于 X5 内核)
 */
public class OriginalWebView extends WebView {

    public OriginalWebView(Context context) {
        super(context);
    }

    public OriginalWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OriginalWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
