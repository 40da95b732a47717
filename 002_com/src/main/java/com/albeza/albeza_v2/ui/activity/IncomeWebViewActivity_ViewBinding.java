/*
 * Looks up IncomeWebViewActivity's web view, back control and root layout under a root view and
 * stores them in its fields. unbind nulls those fields and works only once; a second call throws
 * IllegalStateException.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2.ui.view.OriginalWebView;
import com.albeza.albeza_v2_jhmf.R;

/**
 * Binds IncomeWebViewActivity's web view, back button and root layout.
 */
public class IncomeWebViewActivity_ViewBinding implements Unbinder {
  private IncomeWebViewActivity target;

  @UiThread
  public IncomeWebViewActivity_ViewBinding(IncomeWebViewActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeWebViewActivity_ViewBinding(IncomeWebViewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", OriginalWebView.class);
    // The back control is bound as a TextView, so the view with that id must be a TextView or a
    // subclass, or the lookup throws.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", TextView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeWebViewActivity target = this.target;
    // target is nulled right after this check, and that is what makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.ivBack = null;
    target.ll_root = null;
  }
}
