/*
 * Binds the settings screen's views into the activity's fields and sends clicks on the two setting
 * rows to onViewClicked; unbind undoes all of it. The one-argument constructor searches the
 * window's decor view, and each lookup throws if a required view is missing or has the wrong type.
 * The two row views are kept in fields so that unbind can detach their listeners.
 */
package com.albeza.albeza_v2.ui.activity.mp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.albeza_v2.ui.view.OriginalWebView;
import com.albeza.albeza_v2_jhmf.R;

public class VoicePlaySettingActivity_ViewBinding implements Unbinder {
  private VoicePlaySettingActivity target;

  private View lancherView;

  private View noticeView;

  @UiThread
  public VoicePlaySettingActivity_ViewBinding(VoicePlaySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoicePlaySettingActivity_ViewBinding(final VoicePlaySettingActivity target, View source) {
    this.target = target;

    target.tvNoticeStatus = Utils.findRequiredViewAsType(source, R.id.tv_notice_status, "field 'tvNoticeStatus'", TextView.class);
    target.tvLancherStatus = Utils.findRequiredViewAsType(source, R.id.tv_lancher_status, "field 'tvLancherStatus'", TextView.class);
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.tvLancherTitle = Utils.findRequiredViewAsType(source, R.id.tv_lancher_title, "field 'tvLancherTitle'", TextView.class);
    target.owvHomeSettting = Utils.findRequiredViewAsType(source, R.id.owv_home_settting, "field 'owvHomeSettting'", OriginalWebView.class);
    View view;
    // The launcher row is both a field and a click source, so its lookup message names both uses;
    // the notice row is only a click source and gets no field.
    view = Utils.findRequiredView(source, R.id.rl_lancher, "field 'rlLancher' and method 'onViewClicked'");
    target.rlLancher = Utils.castView(view, R.id.rl_lancher, "field 'rlLancher'", RelativeLayout.class);
    lancherView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap opens the settings page
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notice, "method 'onViewClicked'");
    noticeView = view;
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
    VoicePlaySettingActivity target = this.target;
    // A second unbind throws instead of passing silently; clearing target first marks the binding
    // as used up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoticeStatus = null;
    target.tvLancherStatus = null;
    target.tvNoticeTitle = null;
    target.tvLancherTitle = null;
    target.owvHomeSettting = null;
    target.rlLancher = null;

    // Listeners are removed so the views no longer hold references back to the activity after
    // unbinding.
    lancherView.setOnClickListener(null);
    lancherView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
  }
}
