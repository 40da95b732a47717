/*
 * Connects an inflated layout to an MpIndexFragment: the constructor looks up each view by
 * resource id in the source root and stores it into a field of the fragment. It also attaches
 * debounced click listeners to ten views, and every one of them forwards to the fragment's single
 * onClick method. Views that carry a listener are also kept in this object's own fields, because
 * unbind needs them to detach the listeners after the fragment's fields are cleared. Construct
 * once against a root that contains every id below, then call unbind at most once.
 */
package com.albeza.albeza_v2.ui.fragment.mp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd.ShadowLayout;
import com.albeza.albeza_v2.ui.view.AutoScrollTextView;
import com.albeza.albeza_v2.ui.view.CustomButton;
import com.albeza.albeza_v2.ui.view.TitleBar;
import com.albeza.albeza_v2_jhmf.R;
import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * Each view with a click listener is kept here, even when it is also stored in a fragment field,
 * so unbind can reach it without depending on the fragment.
 */
public class MpIndexFragment_ViewBinding implements Unbinder {
  /**
   * A null target marks the bindings as cleared; unbind sets it and checks it.
   */
  private MpIndexFragment target;

  private View rlMessageView;

  private View shadLayoutMessageView;

  private View tvTowxView;

  private View atoNoticesContentView;

  private View tvAmountView;

  private View sslMerPerView;

  /**
   * The four views from here down have click listeners but no matching fragment field, so these
   * references are the only way to detach them later.
   */
  private View llTodayAmountView;

  private View sllCardAutoView;

  private View rlTradeContainerView;

  private View rlEqmentContainerView;

  /**
   * Every id below must exist in source with a compatible type, otherwise ButterKnife's Utils
   * throws an exception whose message includes the quoted description.
   */
  @UiThread
  public MpIndexFragment_ViewBinding(final MpIndexFragment target, View source) {
    this.target = target;

    // The quoted string is used only to describe this binding in the error raised when the id is
    // missing or the view has the wrong type.
    target.rlToFollowContainer = Utils.findRequiredViewAsType(source, R.id.rl_toFollow_container, "field 'rlToFollowContainer'", RelativeLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.btTofollow = Utils.findRequiredViewAsType(source, R.id.bt_tofollow, "field 'btTofollow'", CustomButton.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // A single reusable local holds each view that is both looked up and given a listener, before
    // it is cast for the field and saved for unbind.
    View view;
    // Views that are both a field and a click target are found untyped first and then cast, so the
    // same object fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onClick'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    rlMessageView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before clicks have been
    // re-enabled after the previous one, so a fast double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls this same method, so the fragment has to tell the sources apart,
        // for example by v.getId().
        target.onClick(v);
      }
    });
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tvTradeTitle = Utils.findRequiredViewAsType(source, R.id.tv_trade_title, "field 'tvTradeTitle'", TextView.class);
    target.tvEqumentTitle = Utils.findRequiredViewAsType(source, R.id.tv_equment_title, "field 'tvEqumentTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shad_layout_message, "field 'shadLayoutMessage' and method 'onClick'");
    target.shadLayoutMessage = Utils.castView(view, R.id.shad_layout_message, "field 'shadLayoutMessage'", ShadowLayout.class);
    shadLayoutMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_towx, "field 'tvTowx' and method 'onClick'");
    target.tvTowx = Utils.castView(view, R.id.tv_towx, "field 'tvTowx'", TextView.class);
    tvTowxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlWxrealuathStatusContainer = Utils.findRequiredViewAsType(source, R.id.rl_wxrealuath_status_container, "field 'rlWxrealuathStatusContainer'", RelativeLayout.class);
    target.tvTodayTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_today_total_amount, "field 'tvTodayTotalAmount'", TextView.class);
    target.tvTradeValue = Utils.findRequiredViewAsType(source, R.id.tv_trade_value, "field 'tvTradeValue'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ato_notices_content, "field 'atoNoticesContent' and method 'onClick'");
    target.atoNoticesContent = Utils.castView(view, R.id.ato_notices_content, "field 'atoNoticesContent'", AutoScrollTextView.class);
    atoNoticesContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_MerName = Utils.findRequiredViewAsType(source, R.id.tv_MerName, "field 'tv_MerName'", TextView.class);
    target.tv_left_youxiang = Utils.findRequiredViewAsType(source, R.id.tv_left_youxiang, "field 'tv_left_youxiang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_amount, "field 'tv_amount' and method 'onClick'");
    target.tv_amount = Utils.castView(view, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    tvAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_trans_num = Utils.findRequiredViewAsType(source, R.id.tv_trans_num, "field 'tv_trans_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ssl_merPer, "field 'ssl_merPer' and method 'onClick'");
    target.ssl_merPer = Utils.castView(view, R.id.ssl_merPer, "field 'ssl_merPer'", ShapeLinearLayout.class);
    sslMerPerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.item_sale_pager_container = Utils.findRequiredViewAsType(source, R.id.item_sale_pager_container, "field 'item_sale_pager_container'", RelativeLayout.class);
    target.llBannerContainer = Utils.findRequiredViewAsType(source, R.id.ll_banner_container, "field 'llBannerContainer'", LinearLayout.class);
    target.tvRmhd = Utils.findRequiredViewAsType(source, R.id.tv_rmhd, "field 'tvRmhd'", TextView.class);
    // Bound for its click only: the description names no field, so nothing is written to the
    // fragment and llTodayAmountView holds the only reference.
    view = Utils.findRequiredView(source, R.id.ll_today_amount, "method 'onClick'");
    llTodayAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sll_cardAuto, "method 'onClick'");
    sllCardAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_trade_container, "method 'onClick'");
    rlTradeContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_eqment_container, "method 'onClick'");
    rlEqmentContainerView = view;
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
    // The target is copied to a local before this.target is cleared, so the fields below can still
    // be reached after the cleared state is recorded.
    MpIndexFragment target = this.target;
    // A second call finds target null and throws, so a caller such as the fragment's view teardown
    // must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the fragment's hold on the destroyed view tree, so the views
    // are not retained while the fragment instance lives on.
    target.rlToFollowContainer = null;
    target.tvMessage = null;
    target.btTofollow = null;
    target.ivClose = null;
    target.rlMessage = null;
    target.titlebar = null;
    target.tvTradeTitle = null;
    target.tvEqumentTitle = null;
    target.shadLayoutMessage = null;
    target.tvTowx = null;
    target.rlWxrealuathStatusContainer = null;
    target.tvTodayTotalAmount = null;
    target.tvTradeValue = null;
    target.tvTime = null;
    target.atoNoticesContent = null;
    target.tv_MerName = null;
    target.tv_left_youxiang = null;
    target.tv_amount = null;
    target.tv_create_time = null;
    target.tv_trans_num = null;
    target.ssl_merPer = null;
    target.item_sale_pager_container = null;
    target.llBannerContainer = null;
    target.tvRmhd = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable.
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    shadLayoutMessageView.setOnClickListener(null);
    shadLayoutMessageView = null;
    tvTowxView.setOnClickListener(null);
    tvTowxView = null;
    atoNoticesContentView.setOnClickListener(null);
    atoNoticesContentView = null;
    tvAmountView.setOnClickListener(null);
    tvAmountView = null;
    sslMerPerView.setOnClickListener(null);
    sslMerPerView = null;
    // The last four views exist only in this object, so these lines are the only place their
    // listeners are removed.
    llTodayAmountView.setOnClickListener(null);
    llTodayAmountView = null;
    sllCardAutoView.setOnClickListener(null);
    sllCardAutoView = null;
    rlTradeContainerView.setOnClickListener(null);
    rlTradeContainerView = null;
    rlEqmentContainerView.setOnClickListener(null);
    rlEqmentContainerView = null;
  }
}
