/*
 * Binds the thirteen views of MyServerSettleActivity from a root view into the activity's
 * package-visible fields and clears them again on unbind. No listeners are attached here, because
 * the activity wires its own clicks in eventOnClick. The binding holds only the target, and it
 * drops that reference on unbind.
 */
package com.albeza.albeza_v2.ui.activity.npos;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_jhmf.R;

public class MyServerSettleActivity_ViewBinding implements Unbinder {
  private MyServerSettleActivity target;

  @UiThread
  public MyServerSettleActivity_ViewBinding(MyServerSettleActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set. Otherwise
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyServerSettleActivity_ViewBinding(MyServerSettleActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type. A
    // layout change therefore fails here, at bind time, rather than later with a null field.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", EditText.class);
    target.tv_accno = Utils.findRequiredViewAsType(source, R.id.tv_accno, "field 'tv_accno'", EditText.class);
    target.tv_khdq = Utils.findRequiredViewAsType(source, R.id.tv_khdq, "field 'tv_khdq'", TextView.class);
    target.tv_zh = Utils.findRequiredViewAsType(source, R.id.tv_zh, "field 'tv_zh'", TextView.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.tvKhh = Utils.findRequiredViewAsType(source, R.id.tv_khh, "field 'tvKhh'", TextView.class);
    target.tvKhlx = Utils.findRequiredViewAsType(source, R.id.tv_khlx, "field 'tvKhlx'", TextView.class);
    target.layoutKhlx = Utils.findRequiredViewAsType(source, R.id.layout_khlx, "field 'layoutKhlx'", LinearLayout.class);
    target.layoutKhdq = Utils.findRequiredViewAsType(source, R.id.layout_khdq, "field 'layoutKhdq'", LinearLayout.class);
    target.tvToopeater = Utils.findRequiredViewAsType(source, R.id.tv_toopeater, "field 'tvToopeater'", TextView.class);
    target.rlCancleSettleContainer = Utils.findRequiredViewAsType(source, R.id.rl_cancle_settle_container, "field 'rlCancleSettleContainer'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvServerSettleMsg = Utils.findRequiredViewAsType(source, R.id.tv_server_settle_msg, "field 'tvServerSettleMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyServerSettleActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be released while the activity object lives on. Any code
    // that touches these fields after unbind will get null.
    target.tv_name = null;
    target.tv_accno = null;
    target.tv_khdq = null;
    target.tv_zh = null;
    target.btn_next = null;
    target.tvKhh = null;
    target.tvKhlx = null;
    target.layoutKhlx = null;
    target.layoutKhdq = null;
    target.tvToopeater = null;
    target.rlCancleSettleContainer = null;
    target.tvTitle = null;
    target.tvServerSettleMsg = null;
  }
}
