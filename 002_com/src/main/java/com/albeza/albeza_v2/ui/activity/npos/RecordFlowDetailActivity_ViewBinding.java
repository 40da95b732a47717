/*
 * Connects RecordFlowDetailActivity's five @BindView text fields to views in its layout. The
 * constructor assigns each field from a required lookup under a root view, and unbind sets the
 * same fields back to null. The ids listed here must match the annotated fields in the activity.
 */
package com.albeza.albeza_v2.ui.activity.npos;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_jhmf.R;

public class RecordFlowDetailActivity_ViewBinding implements Unbinder {
  private RecordFlowDetailActivity target;

  @UiThread
  public RecordFlowDetailActivity_ViewBinding(RecordFlowDetailActivity target) {
    // With no root given, the lookup searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordFlowDetailActivity_ViewBinding(RecordFlowDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView makes the lookup throw, and the quoted string
    // names the field.
    target.tvFlowMoney = Utils.findRequiredViewAsType(source, R.id.tv_flow_money, "field 'tvFlowMoney'", TextView.class);
    target.tvChargingCycle = Utils.findRequiredViewAsType(source, R.id.tv_charging_cycle, "field 'tvChargingCycle'", TextView.class);
    target.tvChargeTime = Utils.findRequiredViewAsType(source, R.id.tv_charge_time, "field 'tvChargeTime'", TextView.class);
    target.tvTermOfValidityBegin = Utils.findRequiredViewAsType(source, R.id.tv_term_of_validity_begin, "field 'tvTermOfValidityBegin'", TextView.class);
    target.tvTermOfValidityEnd = Utils.findRequiredViewAsType(source, R.id.tv_term_of_validity_end, "field 'tvTermOfValidityEnd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordFlowDetailActivity target = this.target;
    // unbind may run only once. The first call sets target to null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFlowMoney = null;
    target.tvChargingCycle = null;
    target.tvChargeTime = null;
    target.tvTermOfValidityBegin = null;
    target.tvTermOfValidityEnd = null;
  }
}
