/*
 * Connects AccountChooseBankAct's view fields to the views with matching ids under a source view,
 * and sends clicks on the cancel and OK buttons to the activity's onViewClicked. The Utils lookups
 * throw when an id is missing or has the wrong type, and the description strings name the field in
 * that error. unbind undoes the work: it nulls every field, removes both click listeners, and
 * throws if called a second time.
 */
package com.albeza.albeza_v2.ui.activity.mp;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.albeza_v2.ui.view.CustomButton;
import com.albeza.albeza_v2_jhmf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AccountChooseBankAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there is what turns a repeat call into an exception.
   */
  private AccountChooseBankAct target;

  /**
   * The two buttons are kept so unbind can detach their listeners after the target's fields are
   * cleared.
   */
  private View viewCtbCancel;

  private View viewCtbOk;

  @UiThread
  public AccountChooseBankAct_ViewBinding(AccountChooseBankAct target) {
    // With no source given, views are looked up under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountChooseBankAct_ViewBinding(final AccountChooseBankAct target, View source) {
    this.target = target;

    View view;
    // Looks up the view and casts it in one step; the quoted text only feeds the error message.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListView.class);
    target.ivClearChacha = Utils.findRequiredViewAsType(source, R.id.iv_clear_chacha, "field 'ivClearChacha'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Both buttons are a field and a click target at once: each is looked up once, cast into its
    // field and then given a listener.
    view = Utils.findRequiredView(source, R.id.ctb_cancel, "field 'ctbCancel' and method 'onViewClicked'");
    target.ctbCancel = Utils.castView(view, R.id.ctb_cancel, "field 'ctbCancel'", CustomButton.class);
    viewCtbCancel = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before the first one
    // has been handled, so one double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctb_ok, "field 'ctbOk' and method 'onViewClicked'");
    target.ctbOk = Utils.castView(view, R.id.ctb_ok, "field 'ctbOk'", CustomButton.class);
    viewCtbOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_rightCenterTitle, "field 'tvRightCenterTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_rightTitle, "field 'tvRightTitle'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.rlBottomConfim = Utils.findRequiredViewAsType(source, R.id.rl_bottom_confim, "field 'rlBottomConfim'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountChooseBankAct target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.lvData = null;
    target.ivClearChacha = null;
    target.refreshLayout = null;
    target.ctbCancel = null;
    target.ctbOk = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightCenterTitle = null;
    target.tvRightTitle = null;
    target.ivSearch = null;
    target.rlBottomConfim = null;

    // Removing the listener means a late click can no longer call into the released activity.
    viewCtbCancel.setOnClickListener(null);
    viewCtbCancel = null;
    viewCtbOk.setOnClickListener(null);
    viewCtbOk = null;
  }
}
