/*
 * Binds AddEntitySignActivity's divider, signing container and hint text, plus its Cancel and Next
 * buttons, from the window's decor view. Clicks on both buttons go to the activity's onClick,
 * which tells them apart by id. unbind clears those fields and detaches both listeners, and it
 * throws if called a second time.
 */
package com.albeza.albeza_v2.ui.activity.npos.addMerchantInfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.albeza_v2.ui.view.CustomButton;
import com.albeza.albeza_v2_jhmf.R;

public class AddEntitySignActivity_ViewBinding implements Unbinder {
  private AddEntitySignActivity target;

  /**
   * Kept so unbind can remove the button listeners after the activity fields have been nulled.
   */
  private View ctbCancelView;

  private View ctbNextView;

  @UiThread
  public AddEntitySignActivity_ViewBinding(AddEntitySignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEntitySignActivity_ViewBinding(final AddEntitySignActivity target, View source) {
    this.target = target;

    // viewLine is a plain View, so no cast is done, but a missing id still throws.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.writeLayout = Utils.findRequiredViewAsType(source, R.id.writeLayout, "field 'writeLayout'", LinearLayout.class);
    target.tvSignHint = Utils.findRequiredViewAsType(source, R.id.tv_sign_hint, "field 'tvSignHint'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ctb_cancel, "field 'ctbCancel' and method 'onClick'");
    target.ctbCancel = Utils.castView(view, R.id.ctb_cancel, "field 'ctbCancel'", CustomButton.class);
    ctbCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctb_next, "field 'ctbNext' and method 'onClick'");
    target.ctbNext = Utils.castView(view, R.id.ctb_next, "field 'ctbNext'", CustomButton.class);
    ctbNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEntitySignActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine = null;
    target.writeLayout = null;
    target.tvSignHint = null;
    target.ctbCancel = null;
    target.ctbNext = null;

    ctbCancelView.setOnClickListener(null);
    ctbCancelView = null;
    ctbNextView.setOnClickListener(null);
    ctbNextView = null;
  }
}
