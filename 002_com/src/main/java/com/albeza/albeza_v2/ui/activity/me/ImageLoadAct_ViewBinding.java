/*
 * Binds ImageLoadAct's five annotated fields to views found under the activity's decor view or a
 * given root, and forwards debounced taps on the receive button to onViewClicked. unbind clears
 * the fields and that button's listener, and it throws if called a second time.
 */
package com.albeza.albeza_v2.ui.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_jhmf.R;

public class ImageLoadAct_ViewBinding implements Unbinder {
  private ImageLoadAct target;

  /**
   * Held so unbind can remove the click listener even after the target's field has been nulled.
   */
  private View btnReceiveView;

  @UiThread
  public ImageLoadAct_ViewBinding(ImageLoadAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageLoadAct_ViewBinding(final ImageLoadAct target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_receive, "field 'btnReceive' and method 'onViewClicked'");
    target.btnReceive = Utils.castView(view, R.id.btn_receive, "field 'btnReceive'", Button.class);
    btnReceiveView = view;
    // The debouncing listener ignores rapid repeat taps, so one press leads to one save attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottomConfim = Utils.findRequiredViewAsType(source, R.id.rl_bottom_confim, "field 'rlBottomConfim'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageLoadAct target = this.target;
    // A null target means unbind already ran, and throwing here enforces the single-unbind rule.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.imageView = null;
    target.btnReceive = null;
    target.rlBottomConfim = null;

    btnReceiveView.setOnClickListener(null);
    btnReceiveView = null;
  }
}
