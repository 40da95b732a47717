/*
 * Ties ActivateQueryLimitRewardFilterAct's view fields to the views in a layout and routes clicks.
 * The constructor looks up each required view by id and assigns it to the target's field, failing
 * if a view is missing or has another type. Seven clickable views send their clicks to the
 * target's single onViewClicked, which receives the clicked view. unbind must come after the
 * constructor, and only once. It nulls every field and detaches every listener it set.
 */
package com.albeza.albeza_v2.ui.activity.limit;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_jhmf.R;
import com.albeza.common.lib.view._tab.CommonTabLayout;

/**
 * Binds ActivateQueryLimitRewardFilterAct's views and sends the clicks of its rows and buttons to
 * onViewClicked.
 */
public class ActivateQueryLimitRewardFilterAct_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees this and throws.
   */
  private ActivateQueryLimitRewardFilterAct target;
  /**
   * The clickable views are kept so unbind can remove their listeners; the activity's own fields
   * are nulled before then.
   */
  private View view_tv_tofilter;
  private View view_rl_dev_type;
  private View view_rl_begin_time;
  private View view_rl_end_time;
  private View view_rl_jz_ststus_type;
  private View view_btn_toreset;
  private View view_btn_toquery;

  @UiThread
  public ActivateQueryLimitRewardFilterAct_ViewBinding(ActivateQueryLimitRewardFilterAct target) {
    // With no source given, the activity's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivateQueryLimitRewardFilterAct_ViewBinding(final ActivateQueryLimitRewardFilterAct target, View source) {
    this.target = target;

    View view;
    // Each lookup names the field it is for, so a missing view or a wrong type fails at bind time
    // rather than at first use.
    target.ivActMachineActivitiesType = Utils.findRequiredViewAsType(source, R.id.iv_act_machineActivities_type, "field 'ivActMachineActivitiesType'", ImageView.class);
    target.tvTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_total_value, "field 'tvTotalValue'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    // The view is looked up first and then cast, so the same reference can hold both the field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_tofilter, "field 'tvTofilter' and method 'onViewClicked'");
    target.tvTofilter = Utils.castView(view, R.id.tv_tofilter, "field 'tvTofilter'", TextView.class);
    view_tv_tofilter = view;
    // The debouncing listener drops a repeat click that comes before it re-enables, so a double
    // tap doesn't run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler with itself as the argument, so the handler
        // must tell them apart by the view it is given.
        target.onViewClicked(p0);
      }
    });
    // A plain field with no click handler.
    target.rlBottomConfim = Utils.findRequiredViewAsType(source, R.id.rl_bottom_confim, "field 'rlBottomConfim'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_dev_type, "field 'rlDevType' and method 'onViewClicked'");
    target.rlDevType = Utils.castView(view, R.id.rl_dev_type, "field 'rlDevType'", RelativeLayout.class);
    view_rl_dev_type = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDevType = Utils.findRequiredViewAsType(source, R.id.tv_dev_type, "field 'tvDevType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_begin_time, "field 'rlBeginTime' and method 'onViewClicked'");
    target.rlBeginTime = Utils.castView(view, R.id.rl_begin_time, "field 'rlBeginTime'", RelativeLayout.class);
    view_rl_begin_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    target.ivBeginTime = Utils.findRequiredViewAsType(source, R.id.iv_begin_time, "field 'ivBeginTime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_end_time, "field 'rlEndTime' and method 'onViewClicked'");
    target.rlEndTime = Utils.castView(view, R.id.rl_end_time, "field 'rlEndTime'", RelativeLayout.class);
    view_rl_end_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.ivEndTime = Utils.findRequiredViewAsType(source, R.id.iv_end_time, "field 'ivEndTime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_jz_ststus_type, "field 'rlJzStstusType' and method 'onViewClicked'");
    target.rlJzStstusType = Utils.castView(view, R.id.rl_jz_ststus_type, "field 'rlJzStstusType'", RelativeLayout.class);
    view_rl_jz_ststus_type = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJzStatusType = Utils.findRequiredViewAsType(source, R.id.tv_jz_status_type, "field 'tvJzStatusType'", TextView.class);
    target.ivActiveType = Utils.findRequiredViewAsType(source, R.id.iv_active_type, "field 'ivActiveType'", ImageView.class);
    // The reset and query buttons go to the same handler as the rows above.
    view = Utils.findRequiredView(source, R.id.btn_toreset, "field 'btnToreset' and method 'onViewClicked'");
    target.btnToreset = Utils.castView(view, R.id.btn_toreset, "field 'btnToreset'", Button.class);
    view_btn_toreset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_toquery, "field 'btnToquery' and method 'onViewClicked'");
    target.btnToquery = Utils.castView(view, R.id.btn_toquery, "field 'btnToquery'", Button.class);
    view_btn_toquery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivateQueryLimitRewardFilterAct target = this.target;
    // A second call throws instead of failing later on the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the activity even if a later step
    // fails.
    this.target = null;

    // The activity's fields are nulled so nothing left on the activity points into the old view
    // tree.
    target.ivActMachineActivitiesType = null;
    target.tvTotalValue = null;
    target.tabLayout = null;
    target.tvTofilter = null;
    target.rlBottomConfim = null;
    target.rlDevType = null;
    target.tvDevType = null;
    target.rlBeginTime = null;
    target.tvBeginTime = null;
    target.ivBeginTime = null;
    target.rlEndTime = null;
    target.tvEndTime = null;
    target.ivEndTime = null;
    target.rlJzStstusType = null;
    target.tvJzStatusType = null;
    target.ivActiveType = null;
    target.btnToreset = null;
    target.btnToquery = null;

    // Each listener refers back to the target, so removing it stops the view tree holding the
    // activity alive.
    view_tv_tofilter.setOnClickListener(null);
    view_tv_tofilter = null;
    view_rl_dev_type.setOnClickListener(null);
    view_rl_dev_type = null;
    view_rl_begin_time.setOnClickListener(null);
    view_rl_begin_time = null;
    view_rl_end_time.setOnClickListener(null);
    view_rl_end_time = null;
    view_rl_jz_ststus_type.setOnClickListener(null);
    view_rl_jz_ststus_type = null;
    view_btn_toreset.setOnClickListener(null);
    view_btn_toreset = null;
    view_btn_toquery.setOnClickListener(null);
    view_btn_toquery = null;
  }
}
