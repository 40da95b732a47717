/*
 * Base activity for MVP screens whose layout holds a TabLayout driven by a ViewPager of fragments.
 * onCreate runs a fixed order: event-bus and activity-stack registration, window setup, layout
 * inflation and view binding, presenter attach and state restore, an optional toolbar, then the
 * subclass hooks initView, initListener and initData, and finally setupTabs. onDestroy undoes
 * these registrations in roughly reverse order and dismisses any open progress dialog. The
 * progressDialog field is shared by showProgressDialog, hideLoading and onDestroy, and the toolbar
 * field set by initToolbar is read by the toolbar styling methods. All navigation helpers funnel
 * into ARouter with one slide transition.
 */
package com.albeza.common.lib.mvp.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.albeza.albeza_v2.util.CommonUtils;
import com.albeza.common.lib.R;
import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.common.lib.mvp.base.presenter.PresenterDelegate;
import com.albeza.common.lib.mvp.base.presenter.PresenterProvider;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.common.lib.utils.ImmersiveUtils;
import com.albeza.common.lib.utils.EventBusHelper;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.view._tab.BaseTabViewPageStateAdapter;
import com.albeza.common.lib.view.dialog.DialogHelper;
import com.albeza.common.lib.view.viewbyid.InjectUtils;
import com.orhanobut.logger.Logger;
import com.google.android.material.tabs.TabLayout;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * model + view + presenter带有tab
 */
public abstract class BaseMvpTabLayoutActivity<P extends BasePresenter> extends RxAppCompatActivity implements  BaseView {

    /**
     * Used as the ViewPager offscreen page limit, so two pages on each side of the current page
     * stay created; nothing in this class changes offscreenPageLimit from this value.
     */
    private static final int DEFAULT_PAGE_LIMIT = 2;

    /**
     * Simple name of the concrete subclass, used as the log tag.
     */
    protected final String TAG = this.getClass().getSimpleName();
    protected Toolbar toolbar;
    private Unbinder unbinder;
    protected Context context;

    /**
     * Both presenter fields are created in onCreate and used in onSaveInstanceState and onDestroy
     * without null checks, so they assume onCreate completed.
     */
    private PresenterDelegate presenterDelegate;
    private PresenterProvider presenterProvider;

    /**
     * One dialog reused across showProgressDialog calls; hideLoading and onDestroy dismiss it and
     * null the field so the next show builds a fresh one.
     */
    private ProgressDialog progressDialog;
    protected TextView titleView;
    protected TextView rightTitleView;
    protected TextView backView;


    protected TabLayout tabLayout;
    protected ViewPager viewPager;

    /**
     * Filled by setupTabs from getFragments and handed to pagerAdapter.
     */
    protected List<RxFragment> fragments;
    protected BaseTabViewPageStateAdapter pagerAdapter;

    // 设置缓存页面个数
    private int offscreenPageLimit = DEFAULT_PAGE_LIMIT;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy.
        EventBusHelper.getInstance().register(this);
        context = this;
        // Paired with CommonUtils.removeActivity in onDestroy.
        CommonUtils.pushActivity(this);
        // 请求窗口特性
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 强制为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 显示 view
        setContentView(getLayoutId());
        // 绑定到控件布局
        unbinder = ButterKnife.bind(this);
        InjectUtils.getInstance().inject(this);

        ImmersiveUtils.adjustContentView(this.findViewById(android.R.id.content));
        presenterProvider = PresenterProvider.of(this);
        presenterDelegate = new PresenterDelegate(presenterProvider);
        // Attach and restore run before initView and initData, so subclass hooks can already use
        // getPresenter; savedInstanceState is null on a first launch.
        presenterDelegate.attach(this, this);
        presenterDelegate.restoreState(savedInstanceState);
        // With true this sets the layout-stable and layout-fullscreen flags on API 23+;
        // initToolbar may switch to the false variant when it hides the toolbar.
        setLightStatusBar(true);
        // With a null or empty title no toolbar setup happens, leaving toolbar, titleView and
        // backView unset.
        if (!TextUtils.isEmpty(getPageTitle())){
            initToolbar(getPageTitle());
            setToolbarBackgroundColor(R.color.unify_bg);
        }
        // 初始化控件
        initView();
        // 初始化监听
        initListener();
        // 初始化数据
        initData();
        // Runs last, so getFragments and getTitles may use data prepared by the earlier hooks.
        setupTabs();
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null)
            unbinder.unbind();
        // The delegate is detached before it is destroyed.
        presenterDelegate.detach();
        presenterDelegate.destroy();
        EventBusHelper.getInstance().unregister(this);
        CommonUtils.removeActivity(this);
        // Dismissed before super.onDestroy so the dialog window does not outlive the activity.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroy();
    }

    /**
     * 权限回调
     *
     * @param requestCode  requestCode
     * @param permissions  permissions
     * @param grantResults grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // EasyPermissions then forwards the result to this activity, which receives its callbacks
        // if a subclass implements its permission callback interface.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 获取布局文件
     *
     * @return
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 初始化监听事件
     */
    protected abstract void initListener();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 获取当前页面的标题
     *
     * @return
     */
    protected abstract String getPageTitle();

    /**
     * Fragments and titles are given to the adapter as separate lists; matching them by position
     * is left to the subclass. The view ids from getTabLayoutId and getViewPagerId must exist in
     * the layout, since the results are used without null checks.
     */
    public void setupTabs(){
        fragments = getFragments();
        pagerAdapter = new BaseTabViewPageStateAdapter(getSupportFragmentManager());
        pagerAdapter.setListFragments(fragments);
        pagerAdapter.setTitles(getTitles());
        // findView is an unchecked cast, so a wrong view type surfaces as a ClassCastException at
        // this assignment.
        tabLayout = findView(getTabLayoutId());
        viewPager = findView(getViewPagerId());
        // 为ViewPager设置Adapter
        viewPager.setAdapter(pagerAdapter);

        viewPager.setOffscreenPageLimit(offscreenPageLimit);
        // setupWithViewPager creates one tab per adapter page and takes each tab's text from the
        // adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);

        // 设置TabLayout的模式
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Fixed mode with fill gravity splits the bar width equally among all tabs instead of
        // scrolling.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    protected abstract int getTabLayoutId();
    protected abstract int getViewPagerId();
    protected abstract String[] getTitles();
    protected abstract List<RxFragment> getFragments();

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved after super into the same bundle that onCreate later passes to restoreState.
        presenterDelegate.saveState(outState);
    }

    protected P getPresenter() {
        // Returns the presenter at index 0 of the provider, cast to P.
        return presenterProvider.getPresenter(0);
    }

    public PresenterProvider getPresenterProvider() {
        return presenterProvider;
    }

    @Override
    public void showLoading() {
        showProgressDialog(getString(R.string.loading));
    }

    @Override
    @UiThread
    public void hideLoading() {
        // Skipped while finishing; dismiss is wrapped in try, and the field is cleared only if
        // dismiss returns normally.
        if (!isFinishing() && progressDialog != null) {
            try {
                progressDialog.dismiss();
                progressDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @UiThread
    public void showNetworkError(int statusCode, String errMsg) {
    }

    @Override
    @UiThread
    public void showError(String errMsg) {
        // Null or empty messages produce neither a log entry nor a toast.
        if (TextUtils.isEmpty(errMsg)) {
            return;
        }
        Logger.d(TAG, errMsg);
        ToastUtils.show(errMsg);
    }

    @UiThread
    public ProgressDialog showProgressDialog(String text) {
        // Returns null without showing anything once the activity is finishing. Otherwise the
        // dialog is built once, then each call updates its message and shows it; the second null
        // check covers DialogHelper returning null.
        if (!isFinishing()) {
            if (progressDialog == null) {
                progressDialog = DialogHelper.getProgressDialog(this, text);
                progressDialog.setCanceledOnTouchOutside(false);
            }
            if (progressDialog != null) {
                progressDialog.setMessage(text);
                progressDialog.show();
            }
            return progressDialog;
        }
        return null;
    }

    /**
     * On API 23+ true sets layout-stable plus layout-fullscreen, false sets the light-status-bar
     * flag plus layout-fullscreen; older versions are left untouched.
     */
    protected void setLightStatusBar(boolean bool) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (bool) {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }


    /**
     * Without an R.id.toolbar view this only logs and leaves toolbar null. The action bar title is
     * blanked so only the custom tv_title text shows; an empty title or a missing tv_title hides
     * the toolbar and calls setLightStatusBar(false).
     */
    protected void initToolbar(String title) {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            // 设置自定义的Toolbar
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("");
            titleView = (TextView) findViewById(R.id.tv_title);
            if (!TextUtils.isEmpty(title) && titleView != null){
                titleView.setText(title);
            } else {//说明没有标题 则隐藏
                toolbar.setVisibility(View.GONE);
                setLightStatusBar(false);
            }
            backView = findViewById(R.id.iv_back);
            rightTitleView = findViewById(R.id.tv_rightTitle);
            if (backView != null){
                // The back view just finishes this activity.
                backView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
            }
        } else {
            Logger.d(TAG, "mToolbar 控件为空");
        }
    }

     @CallSuper
    protected void setToolbarBackgroundColor(@ColorRes int bgColor) {
        // Height adjustment runs on API 19+, then the background colour is applied, then the
        // navigation bar colour is set on API 21+, where Window.setNavigationBarColor exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            adjustToolbarForStatusBar(toolbar);
        }
         if (toolbar != null){
             toolbar.setBackgroundColor(getResources().getColor(bgColor));
         }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.parseColor("#333333"));
        }
    }

    protected void setToolbarBackgroundResource(@DrawableRes int bgResId) {
        if (toolbar != null) toolbar.setBackgroundResource(bgResId);
    }

    public void setToolbarTitle(String title){
        if (!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
    }

    public void setBackVisible(boolean visible){
        if (visible){
            backView.setVisibility(View.VISIBLE);
        } else  {
            backView.setVisibility(View.GONE);
        }
    }

    public <T extends View> T findView(@IdRes int resId) {
        return (T) findViewById(resId);
    }

    /**
     * Grows the toolbar by the status bar height and pads its top by the same amount. Example:
     * actionBarSize 168px and status bar 72px give height 240px and top padding 72px, leaving
     * 168px for content. The toolbar's layout params must be MarginLayoutParams or the cast
     * throws.
     */
    private void adjustToolbarForStatusBar(View toolbar) {
        if (toolbar == null) {
            return;
        }
        TypedArray styledAttributes = obtainStyledAttributes(
                new int[]{
                        android.R.attr.actionBarSize
                });
        //获取ActionBar默认高度
        float actionBarHeight = styledAttributes.getDimension(0, 0);
        styledAttributes.recycle();
        ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
        double statusBarHeight = getStatusBarHeight(this);
        params.height = (int) (actionBarHeight + statusBarHeight);
        toolbar.setPadding(0, (int) statusBarHeight, 0, 0);
        this.toolbar.setLayoutParams(params);
    }

    /**
     * Looks up the platform dimen named status_bar_height; if the id is not found the result is 0,
     * so adjustToolbarForStatusBar then adds nothing.
     */
    private double getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        //获取status_bar_height资源的ID
        int resourceId = context
                .getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * 以下的方法均用于ARouter的路由跳转
     *
     * @param path
     */
    protected void navigateTo(@NonNull String path) {
        // -1 is the value these overloads pass when no intent flags are wanted.
        navigateTo(path, null, -1);
    }

    protected void navigateTo(@NonNull String path, @Nullable Bundle mBundle, int flags) {
        navigateTo(path, mBundle, flags, null);
    }

    protected void navigateTo(@NonNull String path, @NonNull NavigationCallback navigationCallback) {
        navigateTo(path, null, -1, navigationCallback);
    }

    protected void navigateTo(@NonNull String path, @Nullable Bundle mBundle, int flags,
                              @NonNull NavigationCallback navigationCallback) {
        // Every navigateTo overload ends here; the callback may be null when called from the
        // overloads that take none, and navigation starts from context, which is this activity.
        ARouter.getInstance().build(path).withFlags(flags).withTransition(R.anim.eposp_push_left_in, R.anim.eposp_push_left_out).with(mBundle).navigation(context, navigationCallback);
    }

    protected void navigateTo(@NonNull String path, int flags) {
        navigateTo(path, null, flags);
    }

    protected void navigateTo(@NonNull String path, @Nullable Bundle mBundle) {
        navigateTo(path, mBundle, -1);
    }

    protected void navigateForResult(@NonNull String path, @Nullable Bundle mBundle, int requestCode) {
        // Uses the activity-plus-requestCode navigation so the result comes back to this
        // activity's onActivityResult; no flags are set.
        ARouter.getInstance().build(path).with(mBundle).withTransition(R.anim.eposp_push_left_in, R.anim.eposp_push_left_out)
                .navigation(this, requestCode);

    }

    protected void navigateForResult(@NonNull String path, int requestCode) {
        navigateForResult(path, null, requestCode);
    }

    protected void navigateClearTop(@NonNull String path, @Nullable Bundle mBundle) {
        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing instance of the target
        // in the task.
        navigateTo(path, mBundle, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    protected void navigateToPage(@NonNull String path) {
        navigateClearTop(path, null);
    }

    /**
     * AutoDispose绑定生命周期
     *
     * @param <T>
     * @return
     */
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams converted with this are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

}
