/*
 * Connects MpMineFragment's view fields to the views of an inflated layout and sends clicks on its
 * tappable rows back to the fragment. The constructor looks up each id inside the source view,
 * checks its type and stores it in the matching fragment field. For clickable views it also
 * attaches a debouncing listener that forwards to target.onClick. Every clickable view is kept in
 * a private field here, so unbind can detach exactly those listeners after clearing the fragment's
 * fields. Construction is marked for the UI thread, and unbind may run only once per binder.
 */
package com.albeza.albeza_v2.ui.fragment.mp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2_jhmf.R;
import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * Holds the bound fragment until unbind, plus one reference per view that received a click
 * listener. Views that are only read, such as the title and merchant name text views, need no
 * reference here because nothing has to be detached from them.
 */
public class MpMineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; a null value is how unbind detects a second
   * call.
   */
  private MpMineFragment target;

  /**
   * Each view reference like this one is set once in the constructor and exists only so unbind can
   * remove the listener attached to that view.
   */
  private View viewStvSettlePeriod;

  private View viewStvMineBanks;

  private View viewStvMessageCenter;

  private View viewStvToFeedback;

  private View viewStvAbout;

  private View viewIvHeader;

  private View viewSslTrades;

  private View viewSslMySettleCard;

  private View viewStvServices;

  private View viewStvAddress;

  private View viewStvSetting;

  private View viewStvMyAgreement;

  private View viewStvCall;

  private View viewStvAudioplaySetting;

  private View viewRlMessageCenterContainer;

  /**
   * findRequiredView throws if the id is absent from source, and castView throws if the view has
   * another type. The quoted description names the field and method, so the error says which
   * binding failed.
   */
  @UiThread
  public MpMineFragment_ViewBinding(final MpMineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it first holds the looked-up view, then is copied into the
    // matching private field before the listener is attached.
    View view;
    view = Utils.findRequiredView(source, R.id.stv_settle_period, "field 'stvSettlePeriod' and method 'onClick'");
    target.stvSettlePeriod = Utils.castView(view, R.id.stv_settle_period, "field 'stvSettlePeriod'", SuperTextView.class);
    viewStvSettlePeriod = view;
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // being handled, and otherwise calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this binding calls the same onClick and passes itself. The view,
        // through its id, is therefore the only thing the fragment can use to tell the rows apart.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_mine_banks, "field 'stvMineBanks' and method 'onClick'");
    target.stvMineBanks = Utils.castView(view, R.id.stv_mine_banks, "field 'stvMineBanks'", SuperTextView.class);
    viewStvMineBanks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_message_center, "field 'stvMessageCenter' and method 'onClick'");
    target.stvMessageCenter = Utils.castView(view, R.id.stv_message_center, "field 'stvMessageCenter'", SuperTextView.class);
    viewStvMessageCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_to_feedback, "field 'stvToFeedback' and method 'onClick'");
    target.stvToFeedback = Utils.castView(view, R.id.stv_to_feedback, "field 'stvToFeedback'", SuperTextView.class);
    viewStvToFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_about, "field 'stvAbout' and method 'onClick'");
    target.stvAbout = Utils.castView(view, R.id.stv_about, "field 'stvAbout'", SuperTextView.class);
    viewStvAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three views, like tvMerName and tvMerPhone below, are only assigned to fields and get
    // no listener, so unbind just nulls them.
    target.tvMessageRight = Utils.findRequiredViewAsType(source, R.id.tv_message_right, "field 'tvMessageRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onClick'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    viewIvHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMerName = Utils.findRequiredViewAsType(source, R.id.tv_mer_name, "field 'tvMerName'", TextView.class);
    target.tvMerPhone = Utils.findRequiredViewAsType(source, R.id.tv_mer_phone, "field 'tvMerPhone'", TextView.class);
    // The two cards are cast to ShapeLinearLayout, not SuperTextView. A layout whose element under
    // this id has a different type fails here.
    view = Utils.findRequiredView(source, R.id.ssl_trades, "field 'sslTrades' and method 'onClick'");
    target.sslTrades = Utils.castView(view, R.id.ssl_trades, "field 'sslTrades'", ShapeLinearLayout.class);
    viewSslTrades = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ssl_mySettleCard, "field 'sslMySettleCard' and method 'onClick'");
    target.sslMySettleCard = Utils.castView(view, R.id.ssl_mySettleCard, "field 'sslMySettleCard'", ShapeLinearLayout.class);
    viewSslMySettleCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_services, "field 'stvServices' and method 'onClick'");
    target.stvServices = Utils.castView(view, R.id.stv_services, "field 'stvServices'", SuperTextView.class);
    viewStvServices = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_address, "field 'stvAddress' and method 'onClick'");
    target.stvAddress = Utils.castView(view, R.id.stv_address, "field 'stvAddress'", SuperTextView.class);
    viewStvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_setting, "field 'stvSetting' and method 'onClick'");
    target.stvSetting = Utils.castView(view, R.id.stv_setting, "field 'stvSetting'", SuperTextView.class);
    viewStvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_MyAgreement, "field 'stvMyAgreement' and method 'onClick'");
    target.stvMyAgreement = Utils.castView(view, R.id.stv_MyAgreement, "field 'stvMyAgreement'", SuperTextView.class);
    viewStvMyAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_call, "field 'stvCall' and method 'onClick'");
    target.stvCall = Utils.castView(view, R.id.stv_call, "field 'stvCall'", SuperTextView.class);
    viewStvCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This row and the message-center container are bound for clicks only, with no fragment field.
    // Only the private reference below keeps them reachable for unbind.
    view = Utils.findRequiredView(source, R.id.stv_audioplay_setting, "method 'onClick'");
    viewStvAudioplaySetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message_center_container, "method 'onClick'");
    viewRlMessageCenterContainer = view;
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
    // Copying target to a local and nulling the field before any other work makes a second unbind
    // throw instead of clearing an already released fragment.
    MpMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment no longer holds views of a layout that may be discarded; later access to these
    // fields from the fragment sees null.
    target.stvSettlePeriod = null;
    target.stvMineBanks = null;
    target.stvMessageCenter = null;
    target.stvToFeedback = null;
    target.stvAbout = null;
    target.tvMessageRight = null;
    target.tvTitle = null;
    target.llRoot = null;
    target.ivHeader = null;
    target.tvMerName = null;
    target.tvMerPhone = null;
    target.sslTrades = null;
    target.sslMySettleCard = null;
    target.stvServices = null;
    target.stvAddress = null;
    target.stvSetting = null;
    target.stvMyAgreement = null;
    target.stvCall = null;

    // Each listener is removed before its reference is dropped. The listeners capture the
    // fragment, so a view that outlives the binding would otherwise still call into it.
    viewStvSettlePeriod.setOnClickListener(null);
    viewStvSettlePeriod = null;
    viewStvMineBanks.setOnClickListener(null);
    viewStvMineBanks = null;
    viewStvMessageCenter.setOnClickListener(null);
    viewStvMessageCenter = null;
    viewStvToFeedback.setOnClickListener(null);
    viewStvToFeedback = null;
    viewStvAbout.setOnClickListener(null);
    viewStvAbout = null;
    viewIvHeader.setOnClickListener(null);
    viewIvHeader = null;
    viewSslTrades.setOnClickListener(null);
    viewSslTrades = null;
    viewSslMySettleCard.setOnClickListener(null);
    viewSslMySettleCard = null;
    viewStvServices.setOnClickListener(null);
    viewStvServices = null;
    viewStvAddress.setOnClickListener(null);
    viewStvAddress = null;
    viewStvSetting.setOnClickListener(null);
    viewStvSetting = null;
    viewStvMyAgreement.setOnClickListener(null);
    viewStvMyAgreement = null;
    viewStvCall.setOnClickListener(null);
    viewStvCall = null;
    // These two views have no fragment field, so this is the only cleanup they receive.
    viewStvAudioplaySetting.setOnClickListener(null);
    viewStvAudioplaySetting = null;
    viewRlMessageCenterContainer.setOnClickListener(null);
    viewRlMessageCenterContainer = null;
  }
}
