/*
 * Connects the views of DevBindActivity's layout to its fields and routes btn_addbind taps to
 * onViewClicked. unbind undoes all of this. The constructor must run after the activity's content
 * view exists, because each lookup fails when its id is absent. unbind nulls every bound field,
 * detaches the click listener, and may be called only once.
 */
package com.albeza.albeza_v2.ui.activity.mp;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.albeza_v2.ui.view.CustomRoundAngleImageView;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.view.ScrollListView;

public class DevBindActivity_ViewBinding implements Unbinder {
  private DevBindActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the button.
   */
  private View addBindView;

  @UiThread
  public DevBindActivity_ViewBinding(DevBindActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevBindActivity_ViewBinding(final DevBindActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws, naming the field, if the id is missing or the view
    // has another type. The layout and the field declarations must therefore stay in step.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", CustomRoundAngleImageView.class);
    target.tvNoDataMessage = Utils.findRequiredViewAsType(source, R.id.tv_no_data_message, "field 'tvNoDataMessage'", TextView.class);
    target.rlBtContainer = Utils.findRequiredViewAsType(source, R.id.rl_bt_container, "field 'rlBtContainer'", RelativeLayout.class);
    target.llAssociatedContainer = Utils.findRequiredViewAsType(source, R.id.ll_associated_container, "field 'llAssociatedContainer'", LinearLayout.class);
    target.tvSpeakerSDataTitle = Utils.findRequiredViewAsType(source, R.id.tv_speakerS_data_title, "field 'tvSpeakerSDataTitle'", TextView.class);
    target.tvSpeakerNoDataMessage = Utils.findRequiredViewAsType(source, R.id.tv_speaker_no_data_message, "field 'tvSpeakerNoDataMessage'", TextView.class);
    target.lvSpeakerBindData = Utils.findRequiredViewAsType(source, R.id.lv_speaker_bind_data, "field 'lvSpeakerBindData'", ScrollListView.class);
    target.llSpeakerContainer = Utils.findRequiredViewAsType(source, R.id.ll_speaker_container, "field 'llSpeakerContainer'", LinearLayout.class);
    target.tvTrumpetDataTitle = Utils.findRequiredViewAsType(source, R.id.tv_trumpet_data_title, "field 'tvTrumpetDataTitle'", TextView.class);
    target.tvTrumpetNoDataMessage = Utils.findRequiredViewAsType(source, R.id.tv_trumpet_no_data_message, "field 'tvTrumpetNoDataMessage'", TextView.class);
    target.lvTrumpetBindData = Utils.findRequiredViewAsType(source, R.id.lv_trumpet_bind_data, "field 'lvTrumpetBindData'", ScrollListView.class);
    target.llTrumpetContainer = Utils.findRequiredViewAsType(source, R.id.ll_trumpet_container, "field 'llTrumpetContainer'", LinearLayout.class);
    target.tvDeviceTitle = Utils.findRequiredViewAsType(source, R.id.tv_device_title, "field 'tvDeviceTitle'", TextView.class);
    target.tvDataTitle = Utils.findRequiredViewAsType(source, R.id.tv_data_title, "field 'tvDataTitle'", TextView.class);
    // The divider lines are bound as plain View, so no type cast is checked for them.
    target.viewDataLine = Utils.findRequiredView(source, R.id.view_data_line, "field 'viewDataLine'");
    target.viewSpeakerLine = Utils.findRequiredView(source, R.id.view_speaker_line, "field 'viewSpeakerLine'");
    target.viewTrumpetLine = Utils.findRequiredView(source, R.id.view_trumpet_line, "field 'viewTrumpetLine'");
    target.tvDeviceNum = Utils.findRequiredViewAsType(source, R.id.tv_device_num, "field 'tvDeviceNum'", TextView.class);
    target.lvBindData = Utils.findRequiredViewAsType(source, R.id.lv_bind_data, "field 'lvBindData'", ScrollListView.class);
    target.rlBindContainer = Utils.findRequiredViewAsType(source, R.id.rl_bind_container, "field 'rlBindContainer'", LinearLayout.class);
    // The button is looked up once and used twice: it is cast into btnAddbind and given the click
    // listener.
    View view = Utils.findRequiredView(source, R.id.btn_addbind, "field 'btnAddbind' and method 'onViewClicked'");
    target.btnAddbind = Utils.castView(view, R.id.btn_addbind, "field 'btnAddbind'", Button.class);
    addBindView = view;
    // DebouncingOnClickListener drops taps that follow too closely, so a quick double tap does not
    // run submitBind twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DevBindActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvNoDataMessage = null;
    target.rlBtContainer = null;
    target.llAssociatedContainer = null;
    target.tvSpeakerSDataTitle = null;
    target.tvSpeakerNoDataMessage = null;
    target.lvSpeakerBindData = null;
    target.llSpeakerContainer = null;
    target.tvTrumpetDataTitle = null;
    target.tvTrumpetNoDataMessage = null;
    target.lvTrumpetBindData = null;
    target.llTrumpetContainer = null;
    target.tvDeviceTitle = null;
    target.tvDataTitle = null;
    target.viewDataLine = null;
    target.viewSpeakerLine = null;
    target.viewTrumpetLine = null;
    target.tvDeviceNum = null;
    target.lvBindData = null;
    target.rlBindContainer = null;
    target.btnAddbind = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    addBindView.setOnClickListener(null);
    addBindView = null;
  }
}
