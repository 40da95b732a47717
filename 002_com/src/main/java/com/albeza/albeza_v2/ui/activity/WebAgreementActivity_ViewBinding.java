/*
 * Binder for WebAgreementActivity that assigns its four view fields and routes clicks on the back,
 * close and sign views to onViewClicked. The listeners are Butterknife DebouncingOnClickListener
 * instances, which ignore further clicks that arrive before the next frame, so a double tap does
 * not run onViewClicked twice. The clicked views are kept in their own fields so unbind can remove
 * their listeners after the activity's fields are nulled.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.albeza_v2.ui.view.OriginalWebView;
import com.albeza.albeza_v2_jhmf.R;

public class WebAgreementActivity_ViewBinding implements Unbinder {
  private WebAgreementActivity target;

  private View ivBackView;
  private View tvRightTitleView;
  private View btnNextView;

  @UiThread
  public WebAgreementActivity_ViewBinding(WebAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebAgreementActivity_ViewBinding(final WebAgreementActivity target, View source) {
    this.target = target;

    View view;
    // The lookup message names both the field and the method, so a missing id points to both uses.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    ivBackView = view;
    // Every listener passes the clicked view itself, and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rightTitle, "field 'tvRightTitle' and method 'onViewClicked'");
    target.tvRightTitle = Utils.castView(view, R.id.tv_rightTitle, "field 'tvRightTitle'", TextView.class);
    tvRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The WebView gets no click listener, so it uses the one-step typed lookup.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", OriginalWebView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebAgreementActivity target = this.target;
    // Target is cleared before any listener is detached, so a second unbind throws instead of
    // touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvRightTitle = null;
    target.webView = null;
    target.btnNext = null;

    // The listeners hold the target, so removing them ends that reference from the views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightTitleView.setOnClickListener(null);
    tvRightTitleView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
