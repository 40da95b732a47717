/*
 * Connects RecordDetailActivity's @BindView fields to views in its layout. The constructor looks
 * up each id under a root view and assigns the result to the matching field. unbind later sets
 * those same fields back to null. The list of ids here must stay in step with the annotated fields
 * in the activity.
 */
package com.albeza.albeza_v2.ui.activity.npos;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_jhmf.R;

public class RecordDetailActivity_ViewBinding implements Unbinder {
  private RecordDetailActivity target;

  @UiThread
  public RecordDetailActivity_ViewBinding(RecordDetailActivity target) {
    // Without an explicit root, the lookup searches the activity window's decor view, which holds
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordDetailActivity_ViewBinding(RecordDetailActivity target, View source) {
    // The target is kept so that unbind can clear the same activity later.
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class makes the lookup throw,
    // and the description string names the field in that error.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    target.btn_getTicket = Utils.findRequiredViewAsType(source, R.id.btn_get_ticket, "field 'btn_getTicket'", Button.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.record_detail_content, "field 'layout_content'", LinearLayout.class);
    target.layout_flow_msg = Utils.findRequiredViewAsType(source, R.id.layout_flow_msg, "field 'layout_flow_msg'", RelativeLayout.class);
      target.tvSettleMethod = Utils.findRequiredViewAsType(source, R.id.tv_settle_method, "field 'tvSettleMethod'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordDetailActivity target = this.target;
    // A second call to unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_pay = null;
    target.tv_money = null;
    target.tv_fee = null;
    target.btn_getTicket = null;
    target.layout_content = null;
    target.layout_flow_msg = null;
      target.tvSettleMethod = null;
  }
}
