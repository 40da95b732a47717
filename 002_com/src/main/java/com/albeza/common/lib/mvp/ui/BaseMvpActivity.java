package com.albeza.common.lib.mvp.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.albeza.albeza_v2.util.CommonUtils;
import com.albeza.common.lib.R;
import com.albeza.common.lib.mvp.base.presenter.PresenterDelegate;
import com.albeza.common.lib.mvp.base.presenter.PresenterProvider;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.common.lib.utils.EventBusHelper;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.view.dialog.DialogHelper;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of the MVP screens: sets the layout from {@link #getContentView()}, binds the views, creates
 * and attaches the presenters named by the class annotations, sets up the toolbar title from
 * {@link #setTitle()} (when the layout has R.id.toolbar), then runs initView, initData and
 * eventOnClick. A title set later with setTitle(CharSequence) shows on the toolbar too. Permission
 * results go to EasyPermissions, which calls a screen that implements its callbacks back. Also the
 * loading dialog, error toasts and ARouter navigation helpers.
 */
public abstract class BaseMvpActivity extends RxAppCompatActivity implements BaseView {

    protected final String TAG = this.getClass().getSimpleName();
    protected Context mContext;
    /** The extras the screen was started with, null when none. */
    protected Bundle bundle;
    protected Toolbar mToolbar;
    protected TextView mTitle;
    protected TextView mBack;

    private Unbinder unbinder;
    private PresenterDelegate presenterDelegate;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        CommonUtils.pushActivity(this);
        bundle = getIntent().getExtras();
        EventBusHelper.getInstance().register(this);
        initSystemDataBeforeView();
        setContentView(getContentView());
        unbinder = ButterKnife.bind(this);
        presenterDelegate = new PresenterDelegate(PresenterProvider.of(this));
        presenterDelegate.attach(this, this);
        presenterDelegate.restoreState(savedInstanceState);
        initToolbar(setTitle());
        initView();
        initData();
        eventOnClick();
    }

    /** Layout of the screen. */
    protected abstract int getContentView();

    /** Toolbar title; null or empty leaves the title text as the layout has it. */
    protected abstract String setTitle();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void eventOnClick();

    /** Runs before the layout is set; nothing by default. */
    protected void initSystemDataBeforeView() {
    }

    private void initToolbar(String title) {
        mToolbar = findViewById(R.id.toolbar);
        if (mToolbar == null) {
            return;
        }
        mTitle = findViewById(R.id.tv_title);
        mBack = findViewById(R.id.iv_back);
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
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        presenterDelegate.saveState(outState);
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        if (unbinder != null) {
            unbinder.unbind();
        }
        presenterDelegate.detach();
        presenterDelegate.destroy();
        EventBusHelper.getInstance().unregister(this);
        CommonUtils.removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        showLoadingDialog(getString(R.string.loading));
    }

    /** Shows the loading dialog with this text; one dialog is reused. */
    public void showLoadingDialog(String text) {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = DialogHelper.getProgressDialog(this, text);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(text);
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void showNetworkError(int statusCode, String errMsg) {
        showError(errMsg);
    }

    @Override
    public void showError(String errMsg) {
        ToastUtils.show(errMsg);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    public int getResColor(int colorId) {
        return ContextCompat.getColor(this, colorId);
    }

    /** Landscape when true, portrait otherwise. */
    protected void setLandscape(boolean landscape) {
        setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Opens the screen of this ARouter path. */
    protected void goActivity(String path) {
        goActivity(path, null);
    }

    protected void goActivity(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle)
                .withTransition(R.anim.eposp_push_left_in, R.anim.eposp_push_left_out)
                .navigation(this);
    }

    protected void goActivityForResult(String path, int requestCode) {
        goActivityForResult(path, null, requestCode);
    }

    protected void goActivityForResult(String path, Bundle bundle, int requestCode) {
        ARouter.getInstance().build(path).with(bundle)
                .withTransition(R.anim.eposp_push_left_in, R.anim.eposp_push_left_out)
                .navigation(this, requestCode);
    }

    /** Opens the screen of this path, closing the screens above it when it is already open. */
    protected void goTopActivity(String path) {
        ARouter.getInstance().build(path).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .withTransition(R.anim.eposp_push_left_in, R.anim.eposp_push_left_out)
                .navigation(this);
    }
}
