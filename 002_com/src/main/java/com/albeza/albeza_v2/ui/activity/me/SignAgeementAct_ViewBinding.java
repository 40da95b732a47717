/*
 * Binds SignAgeementAct's views and click handlers. The constructor looks up each required view by
 * id, stores it in the activity's field, and routes clicks on the clean, hint and upload views to
 * onViewClicked through debouncing listeners. unbind reverses this by clearing the fields and
 * listeners, and it throws if called twice.
 */
package com.albeza.albeza_v2.ui.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_jhmf.R;

public class SignAgeementAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private SignAgeementAct target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private View viewBtnUpload;

  private View viewIvHint;

  private View viewTvClean;

  @UiThread
  public SignAgeementAct_ViewBinding(SignAgeementAct target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignAgeementAct_ViewBinding(final SignAgeementAct target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has the wrong type; the quoted text names the
    // field in that error.
    target.txtHint = Utils.findRequiredViewAsType(source, R.id.txt_hint, "field 'txtHint'", TextView.class);
    target.writeLayout = Utils.findRequiredViewAsType(source, R.id.writeLayout, "field 'writeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tvClean' and method 'onViewClicked'");
    target.tvClean = Utils.castView(view, R.id.tv_clean, "field 'tvClean'", TextView.class);
    viewTvClean = view;
    // The debouncing listener drops a click that arrives before the previous click's reset has
    // run, which limits double taps on upload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hint, "field 'ivHint' and method 'onViewClicked'");
    target.ivHint = Utils.castView(view, R.id.iv_hint, "field 'ivHint'", ImageView.class);
    viewIvHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'onViewClicked'");
    target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", Button.class);
    viewBtnUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignAgeementAct target = this.target;
    // A second unbind fails fast here instead of dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHint = null;
    target.writeLayout = null;
    target.tvClean = null;
    target.ivHint = null;
    target.btnUpload = null;

    // Detaching the listeners stops the views from keeping the activity reachable after unbinding.
    viewTvClean.setOnClickListener(null);
    viewTvClean = null;
    viewIvHint.setOnClickListener(null);
    viewIvHint = null;
    viewBtnUpload.setOnClickListener(null);
    viewBtnUpload = null;
  }
}
