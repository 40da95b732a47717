/*
 * Runs the startup screen: it keeps the app behind a user-agreement dialog, fetches app
 * configuration through SplashPresenter, and then chooses between a forced update, an optional
 * update, or entering the login route. initData shows the agreement on first launch and calls
 * requestAppInfo. The presenter answers through showCheckVersionInfo or
 * showCheckVersionInfoFailed2. The success path stores the key, host map and domain settings in
 * SharedPrefs, may show the agreement again for a newer protocol or app version, and then runs
 * handleVersionCheck. Paths that continue without exiting end in startDelayedLaunch, which starts
 * push registration, the WeiXinAuthApi setup and the X5 preload, then posts enterLogin after 500
 * ms.
 */
package com.albeza.albeza_v2.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.ups.JPushUPSManager;
import cn.jpush.android.ups.TokenResult;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.LocationClient;
import com.albeza.common.lib.crypto.CipherUtils;
import com.albeza.common.lib.crypto.KeyHolder;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.SpanUtils;
import com.albeza.common.lib.utils.EventBusHelper;
import com.albeza.common.lib.utils.SharedPrefs;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.albeza_v2.api.JPushData;
import com.albeza.albeza_v2.api.WeiXinAuthApi;
import com.albeza.albeza_v2.bean.GetAppInfoRsBean;
import com.albeza.albeza_v2.mvp.splash.SplashPresenter;
import com.albeza.albeza_v2.mvp.splash.SplashView;
import com.albeza.albeza_v2.ui.view.CommonCustomDialog;
import com.albeza.albeza_v2.util.AgreementDialogHelper;
import com.albeza.albeza_v2.util.AllianceNoProvider;
import com.albeza.albeza_v2.util.AppUpdater;
import com.albeza.albeza_v2.util.CommonUtils;
import com.albeza.albeza_v2.util.DateUtil;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.utils.AppVersionUtils;
import com.albeza.shop_library.image.ImageLoader;
import com.orhanobut.logger.Logger;
import com.tencent.smtt.sdk.QbSdk;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 启动页面
 */
@Route(path = "/config/path/SplashActivity")
@RequiresPresenter(SplashPresenter.class)
public class SplashActivity extends BaseMvpActivity implements SplashView, EasyPermissions.PermissionCallbacks {

    /**
     * Besides showing the splash image, this view hosts the delayed launch Runnable. It must be
     * bound before startDelayedLaunch runs, and onDestroy uses it again to cancel that Runnable.
     */
    @BindView(R.id.splash_iv)
    ImageView splashIv;
    @InjectPresenter
    SplashPresenter presenter;
    // 最大重试次数
    private int maxRetryCount = 2;
    /**
     * Remaining failed attempts before showCheckVersionInfoFailed2 switches domain. It is reset to
     * maxRetryCount in initView, after every successful response and after each switch.
     */
    private int retryCount = 0;
    private final String defaultFlag = "1";
    private final boolean agreedFlag = true;
    private String lowestFlag = "1";
    /**
     * Update type of the dialog last built by showUpdateDialog. Its listeners read this field
     * rather than their parameter, and "2" means a forced update that exits the app instead of
     * continuing.
     */
    private String updateType = "0";
    // 本次启动时是否已同意首次启动协议
    private boolean agreedOnFirstLaunch = false;
    // 延时进入登录页的任务
    private Runnable launchRunnable = null;
    /**
     * Holds the storage-permission dialog so that a repeated denial dismisses the old dialog
     * before showing a new one.
     */
    private CommomDialog permissionDialog = null;
    /**
     * Null until showUpdateDialog runs. checkUpdateState and onUpdateCancel fall back to
     * startDelayedLaunch while it is null, and onDestroy clears it.
     */
    private AppUpdater updater = null;
    private String userAgreementName = "用户协议";
    private String privacyPolicyName = "隐私政策";


    @Override
    protected int getContentView() {
        // Called only to touch the singleton; the returned instance is discarded.
        JPushData.getInstance();

        // 设置Activity无Title；同时设置Activity全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature above only takes effect before a content view is set, so both
        // window settings are made here while the layout id is returned.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        return R.layout.activity_splash;
    }

    @Override
    protected void eventOnClick() {
    }

    /**
     * Turns off JPush SDK info collection and location privacy consent at start. Collection is
     * switched back on only in registerPush, which runs after the agreement and update checks have
     * passed.
     */
    @Override
    protected void initView() {
        //禁止jiguang收集sdk info集合
        JCollectionAuth.setAuth(mContext, false);
        //禁止位置隐私权
        LocationClient.setAgreePrivacy(false);
        //初始化最大尝试次数
        this.retryCount = this.maxRetryCount;
    }

    @Override
    protected void initData() {
        // On first launch nothing is initialized or requested until the user agrees, and
        // disagreeing finishes the activity. Later launches go straight to the image library init
        // and the app-info request.
        if (isFirstLaunch()) {
            // 第一次启动
            // 显示用户电子协议
            AgreementDialogHelper.showAgreementDialog(this, buildAgreementText(this),
                    new AgreementDialogHelper.AgreementListener() {
                        @Override
                        public void onAgree(View view) {
                            // 记录当前版本，并保存
                            SharedPrefs.putString("app_version_name", AppVersionUtils.getVersionName(mContext));
                            // Tells showCheckVersionInfo that the user has just agreed, so the
                            // server's protocol version is recorded instead of the agreement being
                            // shown a second time.
                            agreedOnFirstLaunch = true;

                            initShopLibrary();
                            // 请求接口
                            requestAppInfo();
                        }

                        @Override
                        public void onDisagree(View view) {
                            // 退出App
                            finish();
                        }
                    });
        } else {
            // 启动Shop函数库
            initShopLibrary();
            // 请求接口
            requestAppInfo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 启动第三方服务，延时后进入登录页
     */
    private void startDelayedLaunch() {
        // Services start here even if splashIv is null, but in that case nothing is posted and the
        // activity stays on screen.
        initAppServices();
        if (splashIv != null) {
            launchRunnable = new Runnable() {
                @Override
                public void run() {
                    // 记录当前版本，并保存
                    SharedPrefs.putString("app_version_name", AppVersionUtils.getVersionName(mContext));
                    enterLogin();
                }
            };
            // The Runnable is kept in launchRunnable so that onDestroy can remove it before it
            // fires.
            splashIv.postDelayed(launchRunnable, 500);
        }
    }

    /**
     * Finishing after navigation keeps this splash page out of the back stack.
     */
    private void goGuidePage() {
        goActivity("/config/GuidePageActivity");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 102 is the request code used when onPermissionsDenied opens the app details settings, so
        // returning from there retries the pending update.
        if (requestCode == 102) {
            // 从系统设置页返回
            onUpdateRetry();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only request code 40 is handled; other granted requests are ignored.
        if (requestCode == 40) {
            checkUpdateState();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // No dialog is built once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        //不提示了直接打开系统设置去改
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
        // The dialog offers the system app-settings page, whose return is handled in
        // onActivityResult, or, on cancel, the same path as cancelling the update.
        permissionDialog = CommomDialog.with(mContext)
                .setTitle(getString(R.string.permission_title))
                .setMessage("APP需要获取存储权限，否则无法正常使用，是否打开设置?")
                .setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
                    @Override
                    public void onPositiveClick(View view) {
                        if (permissionDialog != null && permissionDialog.isShowing()) {
                            permissionDialog.dismiss();
                        }
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package name is a literal, so it must match the application id for
                        // the settings page to show this app.
                        Uri uri = Uri.fromParts("package", "com.albeza.albeza_v2_jhmf", null);
                        intent.setData(uri);
                        startActivityForResult(intent, 102);
                    }

                    @Override
                    public void onNegativeClick(View view) {
                        if (permissionDialog != null && permissionDialog.isShowing()) {
                            permissionDialog.dismiss();
                        }
                        // Declining skips the download: a forced update exits the app, and any
                        // other type continues into startDelayedLaunch.
                        onUpdateCancel();
                    }
                });
        permissionDialog.show();
    }

    // 启动注册第三方服务
    private void initAppServices() {
        // 注册极光推送
        registerPush();
        //初始化微信分享
        initWeiXin();
        //预加载X5内核
        initX5Browser();
    }

    /**
     * Re-enables the SDK info collection switched off in initView, then registers for a push
     * token. The token callback only logs the result.
     */
    private void registerPush() {
        //允许jiguang收集sdk info集合
        JCollectionAuth.setAuth(mContext, true);
        //输出调试日志
        JPushInterface.setDebugMode(true);
        //获取推送服务器token值
        JPushUPSManager.registerToken(this, getResources().getString(R.string.lib_jpush_key), null, null, (tokenResult) -> {
            logTokenResult(tokenResult);
        });

        // Clears the launcher badge count on every launch that gets this far.
        JPushInterface.setBadgeNumber(this, 0);
    }

    /**
     * Static helper used by the token callback; it only writes the result to the log.
     */
    private static void logTokenResult(TokenResult tokenResult) {
        Logger.d("tokenresult=" + tokenResult.toString());
    }

    private void initWeiXin() {
        WeiXinAuthApi.getWXAPI();
    }

    /**
     * Clearing "isfirst" here, and not when the agreement is accepted, means isFirstLaunch stays
     * true until a launch actually reaches the login route.
     */
    private void enterLogin() {
        SharedPrefs.putBoolean("isfirst", false);
        goTopActivity("/login/loginapp_act");
        finish();
    }

    private void enterMain() {
        goTopActivity("/config/path/main");
        finish();

    }

    /**
     * Sends an empty parameter map. The response arrives in showCheckVersionInfo or
     * showCheckVersionInfoFailed2.
     */
    private void requestAppInfo() {
        HashMap<String, Object> map = new HashMap<>();
        presenter.getAppInfo(map);
    }

    @Override
    public void showCheckVersionInfo(GetAppInfoRsBean rs) {
        Logger.d("========showCheckVersionInfo");
        //初始化重试次数
        this.retryCount = this.maxRetryCount;
        // A null body skips all config storage and dialogs and launches directly.
        if (rs == null) {
            startDelayedLaunch();
            return;
        }
        //根据protocolVer判断是否需要重新弹出协议框
        try {
            final String downFlag = String.valueOf(rs.getDownFlag());
            final String downloadUrl = rs.getDownloadUrl();
            final String verDesc = rs.getVerDesc();
            final String version = rs.getVersion();
            final String lowestVersion = rs.getLowestVersion();
            // A null or non-numeric protocolVer throws here. That lands in the outer catch, which
            // shows the data error message without launching.
            final int protocolVer = Integer.parseInt(rs.getProtocolVer());

            //获取密钥并保存
            KeyHolder.setKey(rs.getLoginPubkey());
            //hostmap配置进行加密
            String hostMap = rs.getHostMap();
            Logger.d("===========获对应环境的联盟编号 allianceNo---> " + AllianceNoProvider.getAllianceNo());
            if (!TextUtils.isEmpty(hostMap) && !TextUtils.isEmpty(KeyHolder.getKey())) {
                // The first 16 characters of the stored key encrypt the host map, so a key shorter
                // than 16 characters makes substring throw into the outer catch. Without a key or
                // a host map, the value is stored as received.
                String desKey = KeyHolder.getKey().substring(0, 16);
                SharedPrefs.putString("key_hostmap", CipherUtils.encrypt(desKey, hostMap));
            } else {
                SharedPrefs.putString("key_hostmap", hostMap);
            }
            //获取域名设置并保存
            String currentUseDomain = rs.getCurrentUseDomain();
            String refreshUseDomain = rs.getRefreshUseDomain();
            SharedPrefs.putString("key_currentuse_domain", currentUseDomain);
            SharedPrefs.putString("key_refreshuse_domain", refreshUseDomain);
            // Example: stored PROTOCOLVER is 0, the server sends 3, and the user just agreed in
            // initData. Then 3 is stored and the check below is false, so no second agreement
            // dialog appears. On a later launch where the server sends 4, the dialog shows again.
            if (agreedOnFirstLaunch && protocolVer > SharedPrefs.getInt("PROTOCOLVER", 0)) {
                // 首次启动已同意协议，记录协议版本
                SharedPrefs.putInt("PROTOCOLVER", protocolVer);
            }
            // Only agreeing stores the new protocol version. Disagreeing finishes without storing
            // it, so the dialog returns on the next launch.
            if (protocolVer > SharedPrefs.getInt("PROTOCOLVER", 0)) {
                // 新版本的协议
                AgreementDialogHelper.showAgreementDialog(this, buildAgreementText(this),
                        new AgreementDialogHelper.AgreementListener() {
                            @Override
                            public void onAgree(View view) {
                                try {
                                    // 写入最新版本的协议
                                    SharedPrefs.putInt("PROTOCOLVER", protocolVer);
                                    // 继续下一步操作
                                    handleVersionCheck(downFlag, downloadUrl, verDesc, version, lowestVersion);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onDisagree(View view) {
                                // 退出App
                                finish();
                            }
                        });
            } else {
                // 协议未升级，判断App版本是否改变
                if (isVersionChanged()) {
                    // 显示用户电子协议
                    AgreementDialogHelper.showAgreementDialog(this, buildAgreementText(this),
                            new AgreementDialogHelper.AgreementListener() {
                                // This branch stores nothing on agreement. app_version_name is
                                // only written by the launch Runnable or the first-launch
                                // agreement, so this dialog repeats until a launch completes.
                                @Override
                                public void onAgree(View view) {
                                    try {
                                        // 处理APK版本校验
                                        handleVersionCheck(downFlag, downloadUrl, verDesc, version, lowestVersion);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onDisagree(View view) {
                                    // 退出App
                                    finish();
                                }
                            });
                } else {
                    // 处理APK版本校验
                    handleVersionCheck(downFlag, downloadUrl, verDesc, version, lowestVersion);
                }
            }
        } catch (Exception e) {
            // Any failure while parsing or storing the response ends here. The user only sees a
            // message, and no launch is scheduled.
            Logger.d("===========showCheckVersionInfo e" + e.toString());
            showError("数据异常，请重试");
            e.printStackTrace();
        }
    }

    @Override
    public void showCheckVersionInfoFailed2(String errMsg) {
        Logger.d("========showCheckVersionInfoFailed()");
        // 这里要偿试切换域名
        if (errMsg.contains("404") || errMsg.contains("1000")) {
            // Example with maxRetryCount 2: the first 404 or 1000 error drops retryCount to 1. The
            // second drops it to 0, which resets it to 2 and swaps the stored domain between "A"
            // and "B". Any other stored value is left unchanged.
            if (this.retryCount > 0) {
                this.retryCount--;
                // Defaults to "A" when no domain has been stored yet.
                String currentDomain = SharedPrefs.getString("key_currentuse_domain", "A");
                if (this.retryCount == 0) {
                    //恢复重试次数
                    this.retryCount = this.maxRetryCount;
                    //切换到另一个域名
                    if ("A".equals(currentDomain)) {
                        SharedPrefs.putString("key_currentuse_domain", "B");
                    } else if ("B".equals(currentDomain)) {
                        SharedPrefs.putString("key_currentuse_domain", "A");
                    }
                }
            }
        }
        // The error dialog is shown for every failure, whether or not the domain was switched, so
        // the next request only happens when the user confirms.
        showNetworkErrorDialog();
    }

    /**
     * Compares the installed versionName with the server's version and lowest version. Example:
     * installed 2.0.0, server 2.1.0 and lowest 2.0.5 give a forced update of type "2". With lowest
     * 1.9.0 the update is optional and governed by downFlag. A package lookup failure throws to
     * the caller's catch.
     */
    private void handleVersionCheck(String downFlag, String downloadUrl, String verDesc, String version, String lowestVersion) throws Exception {
        // 版本升级
        String versionName = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        // A positive compareVersion result is treated as the first argument being the newer
        // version.
        if (CommonUtils.compareVersion(version, versionName) > 0) {
            //有新版本
            if (CommonUtils.compareVersion(lowestVersion, versionName) > 0) {
                //当前版本小于最低版本：强制升级
                showUpdateDialog("2", downloadUrl, verDesc, "");
            } else {
                // downFlag为0时不提示更新
                if (!downFlag.equals("0")) {
                    try {
                        // The optional prompt shows at most once per calendar day. update_app_time
                        // is written when the dialog is confirmed or cancelled, and a later launch
                        // on the same day skips straight to startDelayedLaunch.
                        String timestamp = DateUtil.format(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss");
                        String updateTime = SharedPrefs.getString("update_app_time", "");
                        if (!TextUtils.isEmpty(updateTime)) {
                            if (DateUtil.isDifferentDay(updateTime, timestamp)) {
                                showUpdateDialog(downFlag, downloadUrl, verDesc, timestamp);
                            } else {
                                // 跳过不升级
                                startDelayedLaunch();
                            }
                        } else {
                            showUpdateDialog(downFlag, downloadUrl, verDesc, timestamp);
                        }
                    } catch (Exception e) {
                        // A date formatting or comparison failure skips the prompt rather than
                        // blocking startup.
                        e.printStackTrace();
                        // 跳过
                        startDelayedLaunch();
                    }
                } else {
                    // 跳过不升级
                    startDelayedLaunch();
                }
            }
        } else {
            // 无新版本，继续加载程序
            startDelayedLaunch();
        }
    }

    /**
     * Builds and shows the update dialog. timestamp is empty for forced updates because those
     * never record a prompt time.
     */
    private void showUpdateDialog(String updateFlag, final String url, String desc, final String timestamp) {
        // Stored before building so that the listeners below, which read the field, see this
        // dialog's type.
        this.updateType = updateFlag;
        updater = AppUpdater.with(mContext)
                .setUpdateType(updateFlag)
                .setCancelable(true)
                .setDownloadUrl(url)
                .setUpdateDesc(desc)
                .setOnConfirmListener(new AppUpdater.OnUpdateConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming a forced update exits the app. For an optional update, the
                        // prompt time is saved and launch continues.
                        if ("2".equals(updateType)) {
                            // 强制升级
                            EventBusHelper.getInstance().exitApp(mContext);
                        } else {
                            // 更新时间更新
                            SharedPrefs.putString("update_app_time", timestamp);
                            startDelayedLaunch();
                        }
                    }
                })
                .setOnRetryListener(new AppUpdater.OnUpdateRetryListener() {
                    @Override
                    public void onRetry() {
                        // 重试下载
                        onUpdateRetry();
                    }
                })
                .setOnCancelListener(new AppUpdater.OnUpdateCancelListener() {
                    @Override
                    public void onCancel() {
                        Logger.d("=================取消下载的回调");
                        // 取消下载，如果是强制更新，则退出App，否则直接进入
                        if ("2".equals(updateType)) {
                            // 强制升级(退出App)
                            EventBusHelper.getInstance().exitApp(mContext);
                        } else {
                            // 记录当前的时间作为下次更新的提示时间
                            SharedPrefs.putString("update_app_time", timestamp);
                            startDelayedLaunch();
                        }
                    }
                }).build();
        updater.show();
    }

    /**
     * Shared by the updater's retry button and by returning from the settings page.
     */
    private void onUpdateRetry() {
        checkUpdateState();
    }

    // 恢复下载
    private void resumeUpdateDialog() {
        // Resumes through the existing updater. With none present there is nothing to resume, so
        // launch continues.
        if (updater != null) {
            updater.resumeDownload(this);
        } else {
            // updater不存在，直接进入
            startDelayedLaunch();
        }
    }

    /**
     * Entry point after storage permission is granted, or after a retry.
     */
    private void checkUpdateState() {
        if (updater != null) {
            resumeUpdateDialog();
        } else {
            // updater不存在，直接进入
            startDelayedLaunch();
        }
    }

    // 取消下载
    private void onUpdateCancel() {
        // The type is read from the updater itself rather than from updateType. "2" exits the app;
        // any other or empty type continues.
        if (updater != null) {
            if (!TextUtils.isEmpty(updater.getUpdateType()) && "2".equals(updater.getUpdateType())) {
                // 强制升级(退出App)
                EventBusHelper.getInstance().exitApp(mContext);
            } else {
                startDelayedLaunch();
            }
        } else {
            // updater不存在，直接进入
            startDelayedLaunch();
        }
    }

    // 判断是否首次启动或版本已改变
    private boolean needsSetupOrUpdate() {
        // True when either isFirstLaunch or isVersionChanged is true.
        if (isFirstLaunch()) {
            return true;
        } else {
            if (isVersionChanged()) {
                return true;
            }
        }
        return false;
    }

    private boolean isVersionChanged() {
        // Because of the default "1.0.0", a build whose version name is exactly 1.0.0 counts as
        // unchanged when nothing has been stored yet.
        String versionName = SharedPrefs.getString("app_version_name", "1.0.0");
        if (!AppVersionUtils.getVersionName(mContext).equals(versionName)) {
            //  版本发生变更
            return true;
        }
        return false;
    }

    // 判断是否首次启动
    private boolean isFirstLaunch() {
        // "isfirst" defaults to true and is only cleared by enterLogin.
        if (SharedPrefs.getBoolean("isfirst", true)) {
            // 应用第一次安装或者第一次打开应用
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the pending Runnable stops enterLogin from running after the activity is
        // destroyed.
        if (splashIv != null && launchRunnable != null) {
            splashIv.removeCallbacks(launchRunnable);
        }
        super.onDestroy();
        // Any later call to checkUpdateState or onUpdateCancel sees null and takes the launch
        // fallback.
        updater = null;
    }

    @Override
    protected String setTitle() {
        return null;
    }


    // 电子协议
    private SpannableStringBuilder buildAgreementText(Activity activity) {
        // Builds the agreement message from five styled pieces: intro text, the user-agreement
        // title, the joining character, the privacy-policy title, and closing text. The two titles
        // use color_0774E4. Each title carries a ClickableSpan that opens WebViewRichTxtAct with
        // the title and a URL string resource.
        String appName = activity.getResources().getString(R.string.lib_app_name);
        String baseText = String.format("亲爱的用户，感谢您对%s一直以来的信任！我们依据最新的监管要求更新了", appName);

        SpannableStringBuilder builder = new SpanUtils()
                        .append(baseText)
                        .setForegroundColor(activity.getResources().getColor(R.color.unify_txt_gravy))
                        .setFontSize(14, true)
                        .append("《" + userAgreementName + "》")
                        .setSpans(new Object[]{new ClickableSpan() {

                            @Override
                            public void onClick(@NonNull View widget) {
                                Logger.d("========点击了用户协议");
                                Bundle bundle = new Bundle();
                                //跳转到WebView
                                bundle.putString("title", userAgreementName);
                                bundle.putString("canps_query", mContext.getString(R.string.ServiceAgreementURL));
                                bundle.putString("intent_flag", "canps_query");
                                ARouter.getInstance()
                                        .build("/config/path/WebViewRichTxtAct")
                                        .with(bundle)
                                        .navigation();
                            }

                            // Left empty so that the default ClickableSpan styling, link color and
                            // underline, is not applied; the color set by the builder shows
                            // instead.
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                            }
                        }})
                        .setForegroundColor(activity.getResources().getColor(R.color.color_0774E4))
                        .setFontSize(13, true)
                        .append("和")
                        .setForegroundColor(activity.getResources().getColor(R.color.unify_txt_gravy))
                        .setFontSize(14, true)
                        .append("《" + privacyPolicyName + "》")
                        .setSpans(new Object[]{new ClickableSpan() {

                            @Override
                            public void onClick(@NonNull View widget) {
                                Logger.d("========点击了隐私政策");
                                Bundle bundle = new Bundle();
                                //跳转到WebView
                                bundle.putString("title", privacyPolicyName);
                                bundle.putString("canps_query", mContext.getString(R.string.PrivacyPolicyURL));
                                bundle.putString("intent_flag", "canps_query");
                                ARouter.getInstance()
                                        .build("/config/path/WebViewRichTxtAct")
                                        .with(bundle)
                                        .navigation();
                            }

                            // Empty for the same reason as in the user-agreement span.
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                            }
                        }})
                        .setForegroundColor(activity.getResources().getColor(R.color.color_0774E4))
                        .setFontSize(14, true)
                        .append(String.format("，%s客户端所采集的信息仅用于为您提供优质的服务体验，请您在使用%s前务必仔细阅读。", appName, appName))
                        .setForegroundColor(activity.getResources().getColor(R.color.unify_text_dialogcolor))
                        .setFontSize(14, true)
                        .create();

        return builder;
    }


    /**
     * The dialog is not cancelable, so the user must choose: cancel finishes the activity, and
     * confirm calls requestAppInfo again.
     */
    private void showNetworkErrorDialog() {
        CommonCustomDialog dialog = CommonCustomDialog.with(mContext)
                .setTitles(mContext.getResources().getString(R.string.dialog_title))
                .setMessage("网络异常，请重试")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 再次请求接口
                        requestAppInfo();
                    }
                });
        dialog.setCancelable(false);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    //Tencent X5 Browser
    private void initX5Browser() {
        // The callback only logs whether the X5 kernel loaded. The delayed launch is posted
        // without waiting for it.
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                //x5內核初始化完成的回调，为true表示x5内核加载成功
                Logger.d("onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {

            }
        });
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
    }

    /**
     * Runs before requestAppInfo on both the first-launch and normal paths. It is passed the
     * application context rather than the activity.
     */
    private void initShopLibrary() {
        // 图片显示支持库
        ImageLoader.init(getApplicationContext());
    }
}
