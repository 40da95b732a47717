/*
 * Connects ChangeCardActivity's view fields to the widgets of its layout and sends clicks on
 * eleven of them to the activity's onClick. The two-argument constructor does the work. It finds
 * each id under the given root, casts the widget to the field's declared type and stores it on the
 * target. It also keeps each clickable widget in a field of this object. unbind must run once,
 * after the constructor and while the views still exist. It clears the target's fields and removes
 * the same listeners the constructor attached.
 */
package com.albeza.albeza_v2.ui.activity.npos;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.ScrollGridView;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.view.LabelEditText;

public class ChangeCardActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null here means the binding is already
     * released, and unbind treats that as a second call.
     */
    private ChangeCardActivity target;

    /**
     * Each clickable widget is held here as a plain View. unbind can then remove its listener even
     * after the target's typed field has been nulled.
     */
    private View viewLlZhlx;
    private View viewIvIdcardNo;
    private View viewIvIncomePhotoQuest;
    private View viewIvIncomeKhmc;
    private View viewIvSettleNo;
    private View viewIvImagecode;
    private View viewBtnGetsmscode;
    private View viewBtnTx;
    private View viewRlBankImgRoot;
    private View viewRlStep2BankName;
    private View viewTxtBankhint;

    @UiThread
    public ChangeCardActivity_ViewBinding(ChangeCardActivity target) {
        // Uses the window's decor view as the search root, so the whole activity content is
        // searched. The activity's layout must be set before this runs, or the required lookups
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required. Utils.findRequiredView throws IllegalStateException, with the
     * quoted description in its message, when the id is absent under source. castView throws when
     * the widget is not of the given class. So a layout change that drops or retypes any of these
     * ids fails at bind time instead of leaving a null field.
     */
    @UiThread
    public ChangeCardActivity_ViewBinding(final ChangeCardActivity target, View source) {
        this.target = target;

        // Reused holder for each clickable widget between lookup, cast and listener wiring.
        View view;
        // ll_zhlx is both stored on the target as a RelativeLayout and wired for clicks, which is
        // why the description names both the field and the onClick method.
        view = Utils.findRequiredView(source, R.id.ll_zhlx, "field 'llZhlx' and method 'onClick'");
        target.llZhlx = Utils.castView(view, R.id.ll_zhlx, "field 'llZhlx'", RelativeLayout.class);
        viewLlZhlx = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, which
        // passes the clicked view to the activity. Because the view is passed, one handler serves
        // every clickable widget below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Display-only widgets are found and type-checked in a single call and get no listener.
        target.tvSettleType = Utils.findRequiredViewAsType(source, R.id.tv_settle_type, "field 'tvSettleType'", TextView.class);
        target.tvOriginAccountName = Utils.findRequiredViewAsType(source, R.id.tv_origin_account_name, "field 'tvOriginAccountName'", TextView.class);
        target.letKhmc = Utils.findRequiredViewAsType(source, R.id.let_khmc, "field 'letKhmc'", LabelEditText.class);
        target.rlKhmc = Utils.findRequiredViewAsType(source, R.id.rl_khmc, "field 'rlKhmc'", RelativeLayout.class);
        target.letIdcardNo = Utils.findRequiredViewAsType(source, R.id.let_idcard_no, "field 'letIdcardNo'", LabelEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_idcard_no, "field 'ivIdcardNo' and method 'onClick'");
        target.ivIdcardNo = Utils.castView(view, R.id.iv_idcard_no, "field 'ivIdcardNo'", ImageView.class);
        viewIvIdcardNo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.rlIdcardNo = Utils.findRequiredViewAsType(source, R.id.rl_idcard_no, "field 'rlIdcardNo'", RelativeLayout.class);
        target.rlStep1SettleNo = Utils.findRequiredViewAsType(source, R.id.rl_step1_settle_no, "field 'rlStep1SettleNo'", RelativeLayout.class);
        target.rlStep1Mobileno = Utils.findRequiredViewAsType(source, R.id.rl_step1_mobileno, "field 'rlStep1Mobileno'", RelativeLayout.class);
        target.llImageCodeContainer = Utils.findRequiredViewAsType(source, R.id.ll_image_code_container, "field 'llImageCodeContainer'", LinearLayout.class);
        target.llSmscodeContainer = Utils.findRequiredViewAsType(source, R.id.ll_smscode_container, "field 'llSmscodeContainer'", LinearLayout.class);
        // The photo grid must be a ScrollGridView or a subclass, or the cast inside this lookup
        // throws.
        target.sgvIntoPhotos = Utils.findRequiredViewAsType(source, R.id.sgv_into_photos, "field 'sgvIntoPhotos'", ScrollGridView.class);
        target.rlSgv = Utils.findRequiredViewAsType(source, R.id.rl_sgv, "field 'rlSgv'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_income_photo_quest, "field 'ivIncomePhotoQuest' and method 'onClick'");
        target.ivIncomePhotoQuest = Utils.castView(view, R.id.iv_income_photo_quest, "field 'ivIncomePhotoQuest'", ImageView.class);
        viewIvIncomePhotoQuest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_income_khmc, "field 'ivIncomeKhmc' and method 'onClick'");
        target.ivIncomeKhmc = Utils.castView(view, R.id.iv_income_khmc, "field 'ivIncomeKhmc'", ImageView.class);
        viewIvIncomeKhmc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_settle_no, "field 'ivSettleNo' and method 'onClick'");
        target.ivSettleNo = Utils.castView(view, R.id.iv_settle_no, "field 'ivSettleNo'", ImageView.class);
        viewIvSettleNo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.ivZhlx = Utils.findRequiredViewAsType(source, R.id.iv_zhlx, "field 'ivZhlx'", ImageView.class);
        target.tvPhotoTitle = Utils.findRequiredViewAsType(source, R.id.tv_photo_title, "field 'tvPhotoTitle'", TextView.class);
        target.tv_cardNo = Utils.findRequiredViewAsType(source, R.id.tv_cardNo, "field 'tv_cardNo'", TextView.class);
        target.tv_idNo = Utils.findRequiredViewAsType(source, R.id.tv_idNo, "field 'tv_idNo'", TextView.class);
        target.let_step1_settle_no = Utils.findRequiredViewAsType(source, R.id.let_step1_settle_no, "field 'let_step1_settle_no'", LabelEditText.class);
        target.let_step2_bank_name = Utils.findRequiredViewAsType(source, R.id.let_step2_bank_name, "field 'let_step2_bank_name'", LabelEditText.class);
        target.let_step2_area = Utils.findRequiredViewAsType(source, R.id.let_step2_area, "field 'let_step2_area'", LabelEditText.class);
        target.let_step1_mobileno = Utils.findRequiredViewAsType(source, R.id.let_step1_mobileno, "field 'let_step1_mobileno'", LabelEditText.class);
        // The layout id is let_imagecodes while the field is let_imagecode. Renaming either side
        // means keeping this pair in step.
        target.let_imagecode = Utils.findRequiredViewAsType(source, R.id.let_imagecodes, "field 'let_imagecode'", LabelEditText.class);
        target.let_smsCode = Utils.findRequiredViewAsType(source, R.id.let_smsCode, "field 'let_smsCode'", LabelEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_imagecode, "field 'iv_imagecode' and method 'onClick'");
        target.iv_imagecode = Utils.castView(view, R.id.iv_imagecode, "field 'iv_imagecode'", ImageView.class);
        viewIvImagecode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.iv_yhkzm = Utils.findRequiredViewAsType(source, R.id.iv_yhkzm, "field 'iv_yhkzm'", ImageView.class);
        // btn_commit is bound as a TextView with no listener here, so its clicks do not go through
        // this binding.
        target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", TextView.class);
        // Cast to Button, so the widget with id btn_getsmscode must be a Button or a subclass of
        // it.
        view = Utils.findRequiredView(source, R.id.btn_getsmscode, "field 'btn_getsmscode' and method 'onClick'");
        target.btn_getsmscode = Utils.castView(view, R.id.btn_getsmscode, "field 'btn_getsmscode'", Button.class);
        viewBtnGetsmscode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_tx, "field 'btn_tx' and method 'onClick'");
        target.btn_tx = Utils.castView(view, R.id.btn_tx, "field 'btn_tx'", Button.class);
        viewBtnTx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bank_img_root, "field 'rl_bank_img_root' and method 'onClick'");
        target.rl_bank_img_root = Utils.castView(view, R.id.rl_bank_img_root, "field 'rl_bank_img_root'", RelativeLayout.class);
        viewRlBankImgRoot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_step2_bank_name, "field 'rl_step2_bank_name' and method 'onClick'");
        target.rl_step2_bank_name = Utils.castView(view, R.id.rl_step2_bank_name, "field 'rl_step2_bank_name'", RelativeLayout.class);
        viewRlStep2BankName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // rl_step2_bank_area is only stored. rl_step2_bank_name, just above, also forwards clicks.
        target.rl_step2_bank_area = Utils.findRequiredViewAsType(source, R.id.rl_step2_bank_area, "field 'rl_step2_bank_area'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.txt_bankhint, "field 'txt_bankhint' and method 'onClick'");
        target.txt_bankhint = Utils.castView(view, R.id.txt_bankhint, "field 'txt_bankhint'", TextView.class);
        viewTxtBankhint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Releases the references and listeners. A second call throws, because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        ChangeCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target before any other step makes the guard above trip on repeat calls,
        // even if a later step throws.
        this.target = null;

        // All thirty-six view fields set in the constructor are nulled, so the activity no longer
        // holds these widgets.
        target.llZhlx = null;
        target.tvSettleType = null;
        target.tvOriginAccountName = null;
        target.letKhmc = null;
        target.rlKhmc = null;
        target.letIdcardNo = null;
        target.ivIdcardNo = null;
        target.rlIdcardNo = null;
        target.rlStep1SettleNo = null;
        target.rlStep1Mobileno = null;
        target.llImageCodeContainer = null;
        target.llSmscodeContainer = null;
        target.sgvIntoPhotos = null;
        target.rlSgv = null;
        target.ivIncomePhotoQuest = null;
        target.ivIncomeKhmc = null;
        target.ivSettleNo = null;
        target.ivZhlx = null;
        target.tvPhotoTitle = null;
        target.tv_cardNo = null;
        target.tv_idNo = null;
        target.let_step1_settle_no = null;
        target.let_step2_bank_name = null;
        target.let_step2_area = null;
        target.let_step1_mobileno = null;
        target.let_imagecode = null;
        target.let_smsCode = null;
        target.iv_imagecode = null;
        target.iv_yhkzm = null;
        target.btn_commit = null;
        target.btn_getsmscode = null;
        target.btn_tx = null;
        target.rl_bank_img_root = null;
        target.rl_step2_bank_name = null;
        target.rl_step2_bank_area = null;
        target.txt_bankhint = null;

        // Listeners are removed through the stored views, because the target's fields were just
        // cleared. After this, clicks on a widget that is still visible no longer reach the
        // activity.
        viewLlZhlx.setOnClickListener(null);
        viewLlZhlx = null;
        viewIvIdcardNo.setOnClickListener(null);
        viewIvIdcardNo = null;
        viewIvIncomePhotoQuest.setOnClickListener(null);
        viewIvIncomePhotoQuest = null;
        viewIvIncomeKhmc.setOnClickListener(null);
        viewIvIncomeKhmc = null;
        viewIvSettleNo.setOnClickListener(null);
        viewIvSettleNo = null;
        viewIvImagecode.setOnClickListener(null);
        viewIvImagecode = null;
        viewBtnGetsmscode.setOnClickListener(null);
        viewBtnGetsmscode = null;
        viewBtnTx.setOnClickListener(null);
        viewBtnTx = null;
        viewRlBankImgRoot.setOnClickListener(null);
        viewRlBankImgRoot = null;
        viewRlStep2BankName.setOnClickListener(null);
        viewRlStep2BankName = null;
        viewTxtBankhint.setOnClickListener(null);
        viewTxtBankhint = null;
    }
}
