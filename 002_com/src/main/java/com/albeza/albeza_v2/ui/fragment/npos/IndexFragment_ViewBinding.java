/*
 * Wires IndexFragment's annotated fields to views found in the inflated root and sends taps on
 * tv_amount, ssl_merPer and sll_cardAuto to the fragment's onClick. The constructor fills the
 * fields and attaches listeners, and unbind reverses both, so it must run once after the
 * fragment's views are gone.
 */
package com.albeza.albeza_v2.ui.fragment.npos;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_jhmf.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private IndexFragment target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View viewAmount;

  private View viewMerPer;

  private View viewCardAuto;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    // A missing view makes the lookup throw, and the description string names the field in the
    // error; a view of the wrong class fails the cast.
    target.tv_MerName = Utils.findRequiredViewAsType(source, R.id.tv_MerName, "field 'tv_MerName'", TextView.class);
    target.tv_left_youxiang = Utils.findRequiredViewAsType(source, R.id.tv_left_youxiang, "field 'tv_left_youxiang'", TextView.class);
    // One lookup serves both the field and the click method, so the same view is cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_amount, "field 'tv_amount' and method 'onClick'");
    target.tv_amount = Utils.castView(view, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    viewAmount = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps before passing the click to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_trans_num = Utils.findRequiredViewAsType(source, R.id.tv_trans_num, "field 'tv_trans_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ssl_merPer, "field 'ssl_merPer' and method 'onClick'");
    target.ssl_merPer = Utils.castView(view, R.id.ssl_merPer, "field 'ssl_merPer'", ShapeLinearLayout.class);
    viewMerPer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.item_sale_pager_container = Utils.findRequiredViewAsType(source, R.id.item_sale_pager_container, "field 'item_sale_pager_container'", RelativeLayout.class);
    target.llBannerContainer = Utils.findRequiredViewAsType(source, R.id.ll_banner_container, "field 'llBannerContainer'", LinearLayout.class);
    // sll_cardAuto has no field on the fragment; it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.sll_cardAuto, "method 'onClick'");
    viewCardAuto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    // A second call throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so the fragment no longer holds its old views.
    target.tv_MerName = null;
    target.tv_left_youxiang = null;
    target.tv_amount = null;
    target.tv_create_time = null;
    target.tv_trans_num = null;
    target.ssl_merPer = null;
    target.item_sale_pager_container = null;
    target.llBannerContainer = null;

    // The listeners are removed so the views stop referring to the fragment through their click
    // handlers.
    viewAmount.setOnClickListener(null);
    viewAmount = null;
    viewMerPer.setOnClickListener(null);
    viewMerPer = null;
    viewCardAuto.setOnClickListener(null);
    viewCardAuto = null;
  }
}
