/*
 * Template for screens: onCreate registers with the event bus, inflates the subclass layout, binds
 * the views, sets up the optional toolbar, then calls initView and initListener in that order, so
 * both can use the bound views. onDestroy releases the binding and the event-bus registration
 * before the framework teardown.
 */
package com.albeza.common.lib.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.albeza.common.lib.R;
import com.albeza.common.lib.utils.EventBusHelper;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of the plain (presenter-less) screens: layout from {@link #getLayoutId()}, bound views,
 * toolbar title from {@link #setTitle()} on the colour of {@link #getBarColorId()}, then initView
 * and initListener. Permission results go to EasyPermissions, which calls the subclass back.
 */
public abstract class BaseActivity extends RxAppCompatActivity implements EasyPermissions.PermissionCallbacks {

    protected Context mContext;
    protected Toolbar mToolbar;
    protected TextView mTitle;
    protected TextView mBack;
    /**
     * Held from binding until onDestroy, which releases the bound view references.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        EventBusHelper.getInstance().register(this);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // setTitle() is called after the views are bound, and its result is used only when the
        // layout has a toolbar.
        initToolbar(setTitle());
        initView();
        initListener();
    }

    protected abstract String setTitle();

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initListener();

    /** Toolbar background colour. */
    protected int getBarColorId() {
        return R.color.unify_bg;
    }

    private void initToolbar(String title) {
        mToolbar = findViewById(R.id.toolbar);
        // Layouts without R.id.toolbar skip the whole setup, which leaves mToolbar, mTitle and
        // mBack null.
        if (mToolbar == null) {
            return;
        }
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, getBarColorId()));
        mTitle = findViewById(R.id.tv_title);
        mBack = findViewById(R.id.iv_back);
        // A null or empty title leaves the layout's own title text in place.
        if (mTitle != null && !TextUtils.isEmpty(title)) {
            mTitle.setText(title);
        }
        if (mBack != null) {
            mBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call this activity's onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBusHelper.getInstance().unregister(this);
        super.onDestroy();
    }
}
