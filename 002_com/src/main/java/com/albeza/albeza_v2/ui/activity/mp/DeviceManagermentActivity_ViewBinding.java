/*
 * Binds the device list screen's list view and refresh layout into the activity's fields, and
 * routes clicks on the add button to onViewClicked. unbind may run only once: it nulls the fields
 * and detaches the listener.
 */
package com.albeza.albeza_v2.ui.activity.mp;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_jhmf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeviceManagermentActivity_ViewBinding implements Unbinder {
  private DeviceManagermentActivity target;

  private View btnToAddView;

  @UiThread
  public DeviceManagermentActivity_ViewBinding(DeviceManagermentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceManagermentActivity_ViewBinding(final DeviceManagermentActivity target, View source) {
    this.target = target;

    View view;
    target.lvDataDevmanagment = Utils.findRequiredViewAsType(source, R.id.lv_data_devmanagment, "field 'lvDataDevmanagment'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The add button gets no activity field, so only this class keeps a reference to it, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_toAdd, "method 'onViewClicked'");
    btnToAddView = view;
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
    DeviceManagermentActivity target = this.target;
    // Throws on a second call, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvDataDevmanagment = null;
    target.refreshLayout = null;

    btnToAddView.setOnClickListener(null);
    btnToAddView = null;
  }
}
