/*
 * Finds the device-settings screen's views in a layout root and stores them into the activity's
 * fields. Clicks on four of those views are routed to the activity's single onViewClicked handler.
 * Construction must run on the UI thread, after the activity's content view exists, because every
 * lookup is required. unbind undoes this wiring exactly once: it nulls the activity fields, then
 * detaches the four click listeners.
 */
package com.albeza.albeza_v2.ui.activity.mp;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_jhmf.R;

public class DevSettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value marks the bindings as already cleared.
   */
  private DevSettingActivity target;

  /**
   * This and the three other View fields exist only so that unbind can remove the click listener
   * from the same view instance.
   */
  private View tvToVoicepalyView;

  private View btFtdView;

  private View btnTosaveView;

  private View btSkView;

  @UiThread
  public DevSettingActivity_ViewBinding(DevSettingActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevSettingActivity_ViewBinding(final DevSettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error ButterKnife raises when the id is missing from
    // the layout or has the wrong type.
    target.llSetnameContent = Utils.findRequiredViewAsType(source, R.id.ll_setname_content, "field 'llSetnameContent'", LinearLayout.class);
    target.rlSk = Utils.findRequiredViewAsType(source, R.id.rl_sk, "field 'rlSk'", RelativeLayout.class);
    target.rlFtd = Utils.findRequiredViewAsType(source, R.id.rl_ftd, "field 'rlFtd'", RelativeLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    // Clickable views are looked up untyped first, because the same View is both cast into the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_to_voicepaly, "field 'tvToVoicepaly' and method 'onViewClicked'");
    target.tvToVoicepaly = Utils.castView(view, R.id.tv_to_voicepaly, "field 'tvToVoicepaly'", TextView.class);
    tvToVoicepalyView = view;
    // All four listeners call the same onViewClicked, so that method must tell the views apart by
    // v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ftd, "field 'btFtd' and method 'onViewClicked'");
    target.btFtd = Utils.castView(view, R.id.bt_ftd, "field 'btFtd'", Button.class);
    btFtdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_tosave, "field 'btnTosave' and method 'onViewClicked'");
    target.btnTosave = Utils.castView(view, R.id.btn_tosave, "field 'btnTosave'", Button.class);
    btnTosaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sk, "field 'btSk' and method 'onViewClicked'");
    target.btSk = Utils.castView(view, R.id.bt_sk, "field 'btSk'", Button.class);
    btSkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llAllSwSettingContainer = Utils.findRequiredViewAsType(source, R.id.ll_all_sw_setting_container, "field 'llAllSwSettingContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevSettingActivity target = this.target;
    // A second call to unbind throws here, because target was cleared to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSetnameContent = null;
    target.rlSk = null;
    target.rlFtd = null;
    target.tvMessage = null;
    target.tvToVoicepaly = null;
    target.btFtd = null;
    target.etPhone = null;
    target.btnTosave = null;
    target.btSk = null;
    target.tvTitle = null;
    target.llAllSwSettingContainer = null;

    // Detaching each listener drops the anonymous class's reference to the activity after the
    // activity fields are cleared.
    tvToVoicepalyView.setOnClickListener(null);
    tvToVoicepalyView = null;
    btFtdView.setOnClickListener(null);
    btFtdView = null;
    btnTosaveView.setOnClickListener(null);
    btnTosaveView = null;
    btSkView.setOnClickListener(null);
    btSkView = null;
  }
}
