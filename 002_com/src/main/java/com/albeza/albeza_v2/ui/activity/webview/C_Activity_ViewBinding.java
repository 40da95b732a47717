/*
 * Binds C_Activity's amount EditText and attaches a debounced click listener to each of the four
 * announcement buttons; every listener forwards to onViewClicked. The button views are kept only
 * so that unbind can detach their listeners. unbind may run only once.
 */
package com.albeza.albeza_v2.ui.activity.webview;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_jhmf.R;

public class C_Activity_ViewBinding implements Unbinder {
  private C_Activity target;

  private View zfbButtonView;
  private View weixinButtonView;
  private View yunshanfuButtonView;
  private View cancelButtonView;

  @UiThread
  public C_Activity_ViewBinding(C_Activity target) {
    // Uses the decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public C_Activity_ViewBinding(final C_Activity target, View source) {
    this.target = target;

    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    View view;
    // These buttons have no field on the activity, so they are looked up only for their click
    // handlers. A missing id throws at bind time.
    view = Utils.findRequiredView(source, R.id.cbt_zfb, "method 'onViewClicked'");
    zfbButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbt_weixin, "method 'onViewClicked'");
    weixinButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbt_yunshanfu, "method 'onViewClicked'");
    yunshanfuButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbt_cancle, "method 'onViewClicked'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    C_Activity target = this.target;
    // A second call throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;

    // Removing the listeners releases their captured reference to the activity.
    zfbButtonView.setOnClickListener(null);
    zfbButtonView = null;
    weixinButtonView.setOnClickListener(null);
    weixinButtonView = null;
    yunshanfuButtonView.setOnClickListener(null);
    yunshanfuButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
