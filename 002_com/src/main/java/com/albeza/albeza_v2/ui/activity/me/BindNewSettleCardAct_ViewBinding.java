/*
 * Binds each view field of BindNewSettleCardAct to its view in the activity layout and later
 * releases them. The constructor looks up every field by resource id through ButterKnife's Utils,
 * which throws if a view is missing or has the wrong class. So once construction returns, all
 * listed fields are set. unbind() nulls the same fields and may run once; a second call throws
 * because the stored target is already gone.
 */
package com.albeza.albeza_v2.ui.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.shop_library.view.LabelEditText;
import com.albeza.albeza_v2.ui.view.CustomButton;
import com.albeza.albeza_v2_jhmf.R;

/**
 * Holds the activity between binding and unbinding, so unbind() can clear exactly the fields this
 * constructor filled.
 */
public class BindNewSettleCardAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null afterwards marks the binding as already
   * cleared.
   */
  private BindNewSettleCardAct target;

  @UiThread
  public BindNewSettleCardAct_ViewBinding(BindNewSettleCardAct target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched;
    // the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindNewSettleCardAct_ViewBinding(BindNewSettleCardAct target, View source) {
    // Stored before the lookups so that unbind() later reaches the same activity instance.
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is not in the layout or the
    // view is not of the requested class.
    target.let_name = Utils.findRequiredViewAsType(source, R.id.let_name, "field 'let_name'", LabelEditText.class);
    target.let_id_number = Utils.findRequiredViewAsType(source, R.id.let_id_number, "field 'let_id_number'", LabelEditText.class);
    target.hiv_account_type = Utils.findRequiredViewAsType(source, R.id.hiv_account_type, "field 'hiv_account_type'", HorizontalItemView.class);
    target.iv_right_icon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'iv_right_icon'", ImageView.class);
    target.rl_open_bank = Utils.findRequiredViewAsType(source, R.id.rl_open_bank, "field 'rl_open_bank'", RelativeLayout.class);
    target.tv_open_bank = Utils.findRequiredViewAsType(source, R.id.tv_open_bank, "field 'tv_open_bank'", TextView.class);
    target.et_open_bank = Utils.findRequiredViewAsType(source, R.id.et_open_bank, "field 'et_open_bank'", EditText.class);
    target.let_card_no = Utils.findRequiredViewAsType(source, R.id.let_card_no, "field 'let_card_no'", LabelEditText.class);
    target.let_branch_bank_name = Utils.findRequiredViewAsType(source, R.id.let_branch_bank_name, "field 'let_branch_bank_name'", LabelEditText.class);
    target.let_open_phone = Utils.findRequiredViewAsType(source, R.id.let_open_phone, "field 'let_open_phone'", LabelEditText.class);
    target.hiv_open_area = Utils.findRequiredViewAsType(source, R.id.hiv_open_area, "field 'hiv_open_area'", HorizontalItemView.class);
    // let_open_zh is bound as a plain EditText, unlike the other let_ fields, which are bound as
    // LabelEditText.
    target.let_open_zh = Utils.findRequiredViewAsType(source, R.id.let_open_zh, "field 'let_open_zh'", EditText.class);
    target.let_interbank_number = Utils.findRequiredViewAsType(source, R.id.let_interbank_number, "field 'let_interbank_number'", LabelEditText.class);
    target.iv_open_zh = Utils.findRequiredViewAsType(source, R.id.iv_open_zh, "field 'iv_open_zh'", ImageView.class);
    target.let_imagecode = Utils.findRequiredViewAsType(source, R.id.let_imagecode, "field 'let_imagecode'", LabelEditText.class);
    target.iv_imagecode = Utils.findRequiredViewAsType(source, R.id.iv_imagecode, "field 'iv_imagecode'", ImageView.class);
    target.tv_changeimagecode = Utils.findRequiredViewAsType(source, R.id.tv_changeimagecode, "field 'tv_changeimagecode'", TextView.class);
    target.let_smsCode = Utils.findRequiredViewAsType(source, R.id.let_smsCode, "field 'let_smsCode'", LabelEditText.class);
    target.hiv_login_mobile = Utils.findRequiredViewAsType(source, R.id.hiv_login_mobile, "field 'hiv_login_mobile'", HorizontalItemView.class);
    // tvBottomDesc and the two cbtn fields are matched to snake_case ids that differ from the
    // field names, so renaming a field does not change which view it gets.
    target.tvBottomDesc = Utils.findRequiredViewAsType(source, R.id.tv_bottom_desc, "field 'tvBottomDesc'", TextView.class);
    // view_one and view_two are bound as plain View, so no class check is made for them.
    target.view_one = Utils.findRequiredView(source, R.id.view_one, "field 'view_one'");
    target.view_two = Utils.findRequiredView(source, R.id.view_two, "field 'view_two'");
    target.cbtnConfirm = Utils.findRequiredViewAsType(source, R.id.cbtn_confirm, "field 'cbtnConfirm'", CustomButton.class);
    target.cbtnGetGetsmscode = Utils.findRequiredViewAsType(source, R.id.cbtn_get_getsmscode, "field 'cbtnGetGetsmscode'", CustomButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the stored reference can be cleared first while the fields are still
    // reachable.
    BindNewSettleCardAct target = this.target;
    // Only a repeated unbind() reaches this with the target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view reference is nulled so the activity no longer points at views of the layout after
    // unbinding.
    target.let_name = null;
    target.let_id_number = null;
    target.hiv_account_type = null;
    target.iv_right_icon = null;
    target.rl_open_bank = null;
    target.tv_open_bank = null;
    target.et_open_bank = null;
    target.let_card_no = null;
    target.let_branch_bank_name = null;
    target.let_open_phone = null;
    target.hiv_open_area = null;
    target.let_open_zh = null;
    target.let_interbank_number = null;
    target.iv_open_zh = null;
    target.let_imagecode = null;
    target.iv_imagecode = null;
    target.tv_changeimagecode = null;
    target.let_smsCode = null;
    target.hiv_login_mobile = null;
    target.tvBottomDesc = null;
    target.view_one = null;
    target.view_two = null;
    target.cbtnConfirm = null;
    target.cbtnGetGetsmscode = null;
  }
}
