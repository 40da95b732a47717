/*
 * Connects QueryProductActivity's annotated fields to views in its layout and routes clicks to its
 * onClick. The constructor looks up each view by id under the given root and fails if a view is
 * missing or has the wrong type. For the five clickable views it wraps onClick in a debouncing
 * listener and keeps those views in fields. unbind reverses this: it clears the activity's view
 * fields and removes the listeners, and it can run only once per binding.
 */
package com.albeza.albeza_v2.ui.activity.npos.addMerchantInfo;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.albeza_v2.ui.view.CustomButton;
import com.albeza.albeza_v2_jhmf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QueryProductActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks a binding that has already been released.
   */
  private QueryProductActivity target;

  /**
   * Kept only so that unbind can detach the click listener; the same holds for the other view
   * fields below.
   */
  private View viewScanCode;

  private View viewCbXy;

  private View viewBindtoolNext;

  private View viewMerchantType;

  private View viewXieyiUser;

  @UiThread
  public QueryProductActivity_ViewBinding(QueryProductActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryProductActivity_ViewBinding(final QueryProductActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_rightCenterTitle, "field 'tvRightCenterTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_rightTitle, "field 'tvRightTitle'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rlayout_content, "field 'relativeLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lrtIntoCode = Utils.findRequiredViewAsType(source, R.id.lrt_into_code, "field 'lrtIntoCode'", EditText.class);
    // Clickable views are looked up untyped first, so the same view can be cast into the field and
    // also given the listener.
    view = Utils.findRequiredView(source, R.id.btn_scan_code, "field 'btnScanCode' and method 'onClick'");
    target.btnScanCode = Utils.castView(view, R.id.btn_scan_code, "field 'btnScanCode'", ImageView.class);
    viewScanCode = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCodeApply = Utils.findRequiredViewAsType(source, R.id.ll_code_apply, "field 'llCodeApply'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvFailedTips = Utils.findRequiredViewAsType(source, R.id.tv_failed_tips, "field 'tvFailedTips'", TextView.class);
    target.rlNoConnect = Utils.findRequiredViewAsType(source, R.id.rl_no_connect, "field 'rlNoConnect'", RelativeLayout.class);
    // The checkbox is bound like the scan button; its id selects the toggle branch in onClick.
    view = Utils.findRequiredView(source, R.id.cb_xy, "field 'cbXy' and method 'onClick'");
    target.cbXy = Utils.castView(view, R.id.cb_xy, "field 'cbXy'", CheckedTextView.class);
    viewCbXy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The agreement text is clickable too and opens the agreement page through onClick.
    view = Utils.findRequiredView(source, R.id.tv_xieyi_user, "field 'tvXieyiUser' and method 'onClick'");
    target.tvXieyiUser = Utils.castView(view, R.id.tv_xieyi_user, "field 'tvXieyiUser'", TextView.class);
    viewXieyiUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llUserAggrement = Utils.findRequiredViewAsType(source, R.id.ll_user_aggrement, "field 'llUserAggrement'", LinearLayout.class);
    // The next button shares onClick, where its id selects the check-and-submit branch.
    view = Utils.findRequiredView(source, R.id.btn_bindtool_next, "field 'btnBindtoolNext' and method 'onClick'");
    target.btnBindtoolNext = Utils.castView(view, R.id.btn_bindtool_next, "field 'btnBindtoolNext'", CustomButton.class);
    viewBindtoolNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlLvcontainer = Utils.findRequiredViewAsType(source, R.id.rl_lvcontainer, "field 'rlLvcontainer'", RelativeLayout.class);
    // The merchant type row opens the picker through onClick.
    view = Utils.findRequiredView(source, R.id.rl_merchant_type, "field 'rlMerchantType' and method 'onClick'");
    target.rlMerchantType = Utils.castView(view, R.id.rl_merchant_type, "field 'rlMerchantType'", RelativeLayout.class);
    viewMerchantType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last required lookup; a view missing from the layout fails binding here or earlier, with the
    // field name in the message.
    target.tvMerchantTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_merchant_type_value, "field 'tvMerchantTypeValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryProductActivity target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the activity no longer holds views after unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightCenterTitle = null;
    target.tvRightTitle = null;
    target.relativeLayout = null;
    target.toolbar = null;
    target.lrtIntoCode = null;
    target.btnScanCode = null;
    target.llCodeApply = null;
    target.listView = null;
    target.refreshLayout = null;
    target.tvFailedTips = null;
    target.rlNoConnect = null;
    target.cbXy = null;
    target.tvXieyiUser = null;
    target.llUserAggrement = null;
    target.btnBindtoolNext = null;
    target.rlLvcontainer = null;
    target.rlMerchantType = null;
    target.tvMerchantTypeValue = null;

    // Listeners are removed from the stored views, because each listener holds the activity until
    // this runs.
    viewScanCode.setOnClickListener(null);
    viewScanCode = null;
    viewCbXy.setOnClickListener(null);
    viewCbXy = null;
    viewXieyiUser.setOnClickListener(null);
    viewXieyiUser = null;
    viewBindtoolNext.setOnClickListener(null);
    viewBindtoolNext = null;
    viewMerchantType.setOnClickListener(null);
    viewMerchantType = null;
  }
}
