/*
 * Binds B_Activity's button fields to the views with matching ids under a root view, and routes
 * clicks on every id in CLICK_IDS to target.onViewClicked. unbind clears the fields and those same
 * click listeners and can run only once, because a second call throws. Because binding and
 * unbinding both walk CLICK_IDS, the listeners set and the listeners cleared cover the same ids.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.albeza_v2.ui.view.CustomButton;
import com.albeza.albeza_v2_jhmf.R;

/**
 * Binds the views of B_Activity and its clicks, as ButterKnife's processor would.
 */
public class B_Activity_ViewBinding implements Unbinder {
  /**
   * Each id here must exist under the source view, because findRequiredView throws when a view is
   * absent. The order of the ids does not matter.
   */
  private static final int[] CLICK_IDS = {R.id.btn_green, R.id.btn_normalBackgroundColor, R.id.btn_red,
      R.id.btn_unableBackgroundColor, R.id.btn_pressedBackgroundColor, R.id.btn_normal_one, R.id.btn_normal_two,
      R.id.btn_sta_round, R.id.stroke_test, R.id.stroke_test2};

  private B_Activity target;

  /**
   * The root view is kept so that unbind can look up the same clickable views again.
   */
  private View source;

  @UiThread
  public B_Activity_ViewBinding(B_Activity target) {
    // With no explicit root, the activity window's decor view is searched, which holds the whole
    // content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public B_Activity_ViewBinding(final B_Activity target, View source) {
    this.target = target;
    this.source = source;
    // Each lookup finds the id under source and casts it to the given class. The quoted string
    // names the field in the exception raised when the view is absent or of another type.
    target.btnGreen = Utils.findRequiredViewAsType(source, R.id.btn_green, "field 'btnGreen'", Button.class);
    target.btnRed = Utils.findRequiredViewAsType(source, R.id.btn_red, "field 'btnRed'", Button.class);
    target.btnStaRound = Utils.findRequiredViewAsType(source, R.id.btn_sta_round, "field 'btnStaRound'", CustomButton.class);
    target.btnNormalBackgroundColor = Utils.findRequiredViewAsType(source, R.id.btn_normalBackgroundColor, "field 'btnNormalBackgroundColor'", Button.class);
    target.btnPressedBackgroundColor = Utils.findRequiredViewAsType(source, R.id.btn_pressedBackgroundColor, "field 'btnPressedBackgroundColor'", Button.class);
    target.btnUnableBackgroundColor = Utils.findRequiredViewAsType(source, R.id.btn_unableBackgroundColor, "field 'btnUnableBackgroundColor'", Button.class);
    target.stroke_test = Utils.findRequiredViewAsType(source, R.id.stroke_test, "field 'stroke_test'", CustomButton.class);
    target.stroke_test2 = Utils.findRequiredViewAsType(source, R.id.stroke_test2, "field 'stroke_test2'", CustomButton.class);
    // Every id gets its own debouncing listener, and all of them call the same target method,
    // which tells the buttons apart by the view passed in. DebouncingOnClickListener drops
    // repeated clicks that arrive in quick succession.
    for (int id : CLICK_IDS) {
      Utils.findRequiredView(source, id, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    B_Activity target = this.target;
    // A second unbind finds target already null and throws, so the bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.btnGreen = null;
    target.btnRed = null;
    target.btnStaRound = null;
    target.btnNormalBackgroundColor = null;
    target.btnPressedBackgroundColor = null;
    target.btnUnableBackgroundColor = null;
    target.stroke_test = null;
    target.stroke_test2 = null;
    for (int id : CLICK_IDS) {
      // Listeners are cleared by looking the views up again through source, so source must still
      // hold every id in CLICK_IDS.
      source.findViewById(id).setOnClickListener(null);
    }
    source = null;
  }
}
