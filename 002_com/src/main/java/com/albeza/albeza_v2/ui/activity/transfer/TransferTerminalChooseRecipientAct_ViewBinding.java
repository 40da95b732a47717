/*
 * Binds the views of the recipient-terminal selection screen to fields of
 * TransferTerminalChooseRecipientAct and wires its two buttons, in the pattern of a ButterKnife
 * generated binding. The one-argument constructor uses the activity's decor view as the lookup
 * root, so it must run after the content view is set. Every lookup is required, so a missing id
 * fails at bind time instead of later on first use. unbind reverses all of this: it nulls every
 * bound field, detaches both click listeners, and may be called only once.
 */
package com.albeza.albeza_v2.ui.activity.transfer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

/**
 * Class Note: 选择『收款机具』页面
 */

public class TransferTerminalChooseRecipientAct_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value afterwards marks the binding as cleared, and that is how a
   * second unbind call is detected.
   */
  private TransferTerminalChooseRecipientAct target;

  /**
   * Kept so that unbind can detach the listeners set on the cancel and ok buttons. The matching
   * fields on the activity are nulled separately.
   */
  private View cancelView;
  private View okView;

  @UiThread
  public TransferTerminalChooseRecipientAct_ViewBinding(TransferTerminalChooseRecipientAct target) {
    // Looks views up under the window's decor view, which contains the layout only after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferTerminalChooseRecipientAct_ViewBinding(final TransferTerminalChooseRecipientAct target,
      View source) {
    this.target = target;

    //toolbar
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListView.class);
    target.ivClearChacha = Utils.findRequiredViewAsType(source, R.id.iv_clear_chacha, "field 'ivClearChacha'", ImageView.class);
    target.tvDevReciveTitle = Utils.findRequiredViewAsType(source, R.id.tv_dev_recive_title, "field 'tvDevReciveTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    // The button is first fetched as a plain View because it serves two bindings: the ctbCancel
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.ctb_cancel, "field 'ctbCancel' and method 'onViewClicked'");
    target.ctbCancel= Utils.castView(view, R.id.ctb_cancel, "field 'ctbCancel'", CustomButton.class);
    cancelView = view;
    // Both buttons call the same onViewClicked and pass the clicked view, so the activity must
    // tell them apart by that view. The debouncing listener drops clicks that arrive in rapid
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctb_ok, "field 'ctbOk' and method 'onViewClicked'");
    target.ctbOk = Utils.castView(view, R.id.ctb_ok, "field 'ctbOk'", CustomButton.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    TransferTerminalChooseRecipientAct target = this.target;
    // Guards against a second unbind. The target is copied into a local and the field is cleared
    // before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etInput = null;
    target.lvData = null;
    target.ivClearChacha = null;
    target.tvDevReciveTitle = null;
    target.refreshLayout = null;
    target.ctbCancel = null;
    target.ctbOk = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightCenterTitle = null;
    target.tvRightTitle = null;
    target.ivSearch = null;
    target.rlBottomConfim = null;

    // Detaching the listeners drops the anonymous listeners' hold on the activity through the
    // captured target.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
