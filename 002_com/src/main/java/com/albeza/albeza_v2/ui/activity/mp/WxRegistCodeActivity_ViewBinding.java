/*
 * Binds the code image and its container into the activity's fields and sends clicks on the save
 * button to onViewClicked; unbind clears those fields and the button's listener. Each lookup
 * throws if a required view is missing or has the wrong type.
 */
package com.albeza.albeza_v2.ui.activity.mp;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_jhmf.R;

public class WxRegistCodeActivity_ViewBinding implements Unbinder {
  private WxRegistCodeActivity target;

  private View toSaveView;

  @UiThread
  public WxRegistCodeActivity_ViewBinding(WxRegistCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxRegistCodeActivity_ViewBinding(final WxRegistCodeActivity target, View source) {
    this.target = target;

    target.imageCode = Utils.findRequiredViewAsType(source, R.id.image_code, "field 'imageCode'", ImageView.class);
    target.rlImageContainer = Utils.findRequiredViewAsType(source, R.id.rl_image_container, "field 'rlImageContainer'", RelativeLayout.class);
    View view;
    // The save button has no field in the activity, so its view is kept here only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_tosave, "method 'onViewClicked'");
    toSaveView = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of taps starts only one
    // permission check and save.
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
    WxRegistCodeActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageCode = null;
    target.rlImageContainer = null;

    toSaveView.setOnClickListener(null);
    toSaveView = null;
  }
}
