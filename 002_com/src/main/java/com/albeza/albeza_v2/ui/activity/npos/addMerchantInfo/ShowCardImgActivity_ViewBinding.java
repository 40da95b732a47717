/*
 * Binds the ShowCardImgActivity views by id, wires the camera and album buttons to its onClick,
 * and undoes all of it in unbind. The one-argument constructor searches the window's decor view,
 * and the two-argument one searches any given root, so every id must exist in that tree. Each
 * findRequired call fails, using the quoted field description, when an id is missing or its view
 * has the wrong type. unbind may run only once: a second call throws IllegalStateException because
 * target is cleared first.
 */
package com.albeza.albeza_v2.ui.activity.npos.addMerchantInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.albeza_v2.ui.view.CustomButton;
import com.albeza.albeza_v2_jhmf.R;

public class ShowCardImgActivity_ViewBinding implements Unbinder {
    /**
     * Set to null at the start of unbind, which marks the bindings as released.
     */
    private ShowCardImgActivity target;

    /**
     * The two button views are kept here, apart from the activity fields, so unbind can still
     * remove their listeners after those fields are set to null.
     */
    private View viewCamera;
    private View viewAlbum;

    @UiThread
    public ShowCardImgActivity_ViewBinding(ShowCardImgActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShowCardImgActivity_ViewBinding(final ShowCardImgActivity target, View source) {
        this.target = target;

        View view;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_rightCenterTitle, "field 'tvRightCenterTitle'", TextView.class);
        target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_rightTitle, "field 'tvRightTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvIncomeChooseimagePhoto = Utils.findRequiredViewAsType(source, R.id.tv_income_chooseimage_photo, "field 'tvIncomeChooseimagePhoto'", TextView.class);
        target.iconIncomeChooseimageContent = Utils.findRequiredViewAsType(source, R.id.icon_income_chooseimage_content, "field 'iconIncomeChooseimageContent'", ImageView.class);
        target.iconIncomeChooseimageExample2 = Utils.findRequiredViewAsType(source, R.id.icon_income_chooseimage_example2, "field 'iconIncomeChooseimageExample2'", ImageView.class);
        target.tvIncomeChooseimageType = Utils.findRequiredViewAsType(source, R.id.tv_income_chooseimage_type, "field 'tvIncomeChooseimageType'", TextView.class);
        target.tvItemRemark = Utils.findRequiredViewAsType(source, R.id.tv_item_remark, "field 'tvItemRemark'", TextView.class);
        target.tvIncomeChooseimageDescContent = Utils.findRequiredViewAsType(source, R.id.tv_income_chooseimage_desc_content, "field 'tvIncomeChooseimageDescContent'", LinearLayout.class);
        // findRequiredView is used instead of the typed lookup because the raw view is also needed
        // for the listener. castView then checks that it is a CustomButton.
        view = Utils.findRequiredView(source, R.id.btn_income_chooseimage_into_camera, "field 'btnIncomeChooseimageIntoCamera' and method 'onClick'");
        target.btnIncomeChooseimageIntoCamera = Utils.castView(view, R.id.btn_income_chooseimage_into_camera, "field 'btnIncomeChooseimageIntoCamera'", CustomButton.class);
        viewCamera = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap starts only one camera or album request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both buttons route to the same onClick, which tells them apart by view id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_income_chooseimage_into_album, "field 'btnIncomeChooseimageIntoAlbum' and method 'onClick'");
        target.btnIncomeChooseimageIntoAlbum = Utils.castView(view, R.id.btn_income_chooseimage_into_album, "field 'btnIncomeChooseimageIntoAlbum'", CustomButton.class);
        viewAlbum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowCardImgActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind the activity no longer holds its views, so any later access to these fields
        // gets a NullPointerException.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRightCenterTitle = null;
        target.tvRightTitle = null;
        target.toolbar = null;
        target.tvIncomeChooseimagePhoto = null;
        target.iconIncomeChooseimageContent = null;
        target.iconIncomeChooseimageExample2 = null;
        target.tvIncomeChooseimageType = null;
        target.tvItemRemark = null;
        target.tvIncomeChooseimageDescContent = null;
        target.btnIncomeChooseimageIntoCamera = null;
        target.btnIncomeChooseimageIntoAlbum = null;
        target.llButton = null;

        // Listeners are removed through the stored views because the activity's button fields were
        // already set to null above.
        viewCamera.setOnClickListener(null);
        viewCamera = null;
        viewAlbum.setOnClickListener(null);
        viewAlbum = null;
    }
}
