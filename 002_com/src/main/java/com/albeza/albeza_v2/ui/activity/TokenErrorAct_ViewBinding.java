/*
 * Binder for TokenErrorAct that fills its six view fields from the window's decor view and nulls
 * them on unbind. The ids come from several R classes, exactly as the activity's annotations name
 * them. lineTView is declared as a plain View, so it uses findRequiredView without a type cast.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TokenErrorAct_ViewBinding implements Unbinder {
  private TokenErrorAct target;

  @UiThread
  public TokenErrorAct_ViewBinding(TokenErrorAct target) {
    // The decor view must already hold the inflated content, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TokenErrorAct_ViewBinding(TokenErrorAct target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // No cast is needed because the field type is View.
    target.lineTView = Utils.findRequiredView(source, com.albeza.albeza_v2_jhmf.R.id.line_t_view, "field 'lineTView'");
    target.message = Utils.findRequiredViewAsType(source, com.simple.spiderman.R.id.message, "field 'message'", TextView.class);
    target.messageGroup = Utils.findRequiredViewAsType(source, com.albeza.albeza_v2_jhmf.R.id.messageGroup, "field 'messageGroup'", LinearLayout.class);
    target.tvOneOk = Utils.findRequiredViewAsType(source, com.albeza.albeza_v2_jhmf.R.id.tv_one_ok, "field 'tvOneOk'", TextView.class);
    target.btnOne = Utils.findRequiredViewAsType(source, cn.jpush.client.android.R.id.btn_one, "field 'btnOne'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TokenErrorAct target = this.target;
    // This guard makes a repeated unbind throw instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.lineTView = null;
    target.message = null;
    target.messageGroup = null;
    target.tvOneOk = null;
    target.btnOne = null;
  }
}
