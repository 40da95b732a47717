/*
 * Connects ChooseMerchantTypeActivity's label field to its view by id and sends taps on the change
 * and next buttons to onViewClicked through debouncing listeners. Neither button is stored in a
 * field of the activity; unbind clears the label, detaches both listeners and throws if called a
 * second time.
 */
package com.albeza.albeza_v2.ui.activity.mp;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_jhmf.R;

public class ChooseMerchantTypeActivity_ViewBinding implements Unbinder {
  private ChooseMerchantTypeActivity target;

  /**
   * These views are held here only so unbind can remove their listeners.
   */
  private View viewBtToChange;

  private View viewBtnToNext;

  @UiThread
  public ChooseMerchantTypeActivity_ViewBinding(ChooseMerchantTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseMerchantTypeActivity_ViewBinding(final ChooseMerchantTypeActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvMerchantValue = Utils.findRequiredViewAsType(source, R.id.tv_merchant_value, "field 'tvMerchantValue'", TextView.class);
    // Looked up only to attach the click handler; a missing id throws with the quoted method name.
    view = Utils.findRequiredView(source, R.id.bt_tochange, "method 'onViewClicked'");
    viewBtToChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tonext, "method 'onViewClicked'");
    viewBtnToNext = view;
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
    ChooseMerchantTypeActivity target = this.target;
    // A repeat unbind fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMerchantValue = null;

    viewBtToChange.setOnClickListener(null);
    viewBtToChange = null;
    viewBtnToNext.setOnClickListener(null);
    viewBtnToNext = null;
  }
}
