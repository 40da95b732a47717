/*
 * Connects the basic information screen's views to a ServerBasicActivity. The constructor stores
 * each required view, found by id, in the activity's field. The KSN row and the next button also
 * get debouncing click listeners that call target.onClick, and both are kept here so unbind can
 * detach those listeners. unbind may run only once, and it clears the fields, the listeners and
 * the target.
 */
package com.albeza.albeza_v2.ui.activity.npos.collectionServer;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.albeza_v2.ui.view.CustomButton;
import com.albeza.albeza_v2_jhmf.R;

public class ServerBasicActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings are already released.
   */
  private ServerBasicActivity target;

  /**
   * Same object as the activity's layoutKsn, kept so its listener can still be removed after that
   * field is nulled.
   */
  private View layoutKsnView;

  private View btnNextView;

  /**
   * Uses the window's decor view as the search root, so the content view must be set before this
   * runs or the required lookups throw.
   */
  @UiThread
  public ServerBasicActivity_ViewBinding(ServerBasicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerBasicActivity_ViewBinding(final ServerBasicActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_rightCenterTitle, "field 'tvRightCenterTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_rightTitle, "field 'tvRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvShmc = Utils.findRequiredViewAsType(source, R.id.tv_shmc, "field 'tvShmc'", EditText.class);
    target.layoutShmc = Utils.findRequiredViewAsType(source, R.id.layout_shmc, "field 'layoutShmc'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.layoutName = Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'layoutName'", LinearLayout.class);
    target.tvCertid = Utils.findRequiredViewAsType(source, R.id.tv_certid, "field 'tvCertid'", EditText.class);
    target.layoutCertid = Utils.findRequiredViewAsType(source, R.id.layout_certid, "field 'layoutCertid'", LinearLayout.class);
    target.tvKsn = Utils.findRequiredViewAsType(source, R.id.tv_ksn, "field 'tvKsn'", EditText.class);
    // The KSN row and the next button share one onClick, so the activity tells them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.layout_ksn, "field 'layoutKsn' and method 'onClick'");
    target.layoutKsn = Utils.castView(view, R.id.layout_ksn, "field 'layoutKsn'", LinearLayout.class);
    layoutKsnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", CustomButton.class);
    btnNextView = view;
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
    ServerBasicActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightCenterTitle = null;
    target.tvRightTitle = null;
    target.toolbar = null;
    target.tvShmc = null;
    target.layoutShmc = null;
    target.tvName = null;
    target.layoutName = null;
    target.tvCertid = null;
    target.layoutCertid = null;
    target.tvKsn = null;
    target.layoutKsn = null;
    target.btnNext = null;

    // Listeners are removed through the views kept here, since the activity's fields are already
    // null.
    layoutKsnView.setOnClickListener(null);
    layoutKsnView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
