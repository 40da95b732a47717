/*
 * Shows the installed version and, on tap of the check-update text, asks CheckVersionPresenter for
 * the server's app info. The reply is compared with the local version name: a newer server version
 * opens an AppUpdater dialog, and an equal or older one gives a "latest version" toast. Request
 * failures and exceptions during the check are both shown through showError.
 */
package com.albeza.albeza_v2.ui.activity.mp;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.albeza_v2.api.ApiUtils;
import com.albeza.albeza_v2.appinfo.CheckVersionPresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.GetAppInfoRsBean;
import com.albeza.albeza_v2.util.AppUpdater;
import com.albeza.albeza_v2.util.CommonUtils;

import java.util.HashMap;

import me.jessyan.autosize.R;

/**
 * 关于APP
 * The app's version and the update check (a newer version is offered through AppUpdater). The
 * Mine page opens it as /apppages/AboutVerActivity.
 */
@Route(path = "/apppages/AboutVerActivity")
public class AboutAppActivity extends BaseMvpActivity {


    @Override
    protected int getContentView() {
        return com.albeza.albeza_v2_jhmf.R.layout.activity_about_app;
    }

    @Override
    protected String setTitle() {
        // The title is "关于" followed by the app_name string from the imported R class.
        return "关于" + getResources().getString(R.string.app_name);
    }

    /**
     * Writes "当前版本 V" plus the local version name into the version text view once, when the view
     * is set up.
     */
    @Override
    protected void initView() {
        ((TextView) findViewById(com.albeza.albeza_v2_jhmf.R.id.h7_tv_version)).setText("当前版本 V" + ApiUtils.getVersionName());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void eventOnClick() {
        findViewById(com.albeza.albeza_v2_jhmf.R.id.h7_tv_check_update).setOnClickListener(v -> checkVersion());
    }

    private void checkVersion() {
        // The request map is empty, so the presenter is sent no parameters.
        new CheckVersionPresenter(TAG, this).load(new HashMap<String, Object>(), new Callbacks.ResultCallback<GetAppInfoRsBean>() {
            @Override
            public void onSuccess(String tag, GetAppInfoRsBean info) {
                try {
                    // A result above zero means the server version is higher, for example "2.1.0"
                    // against a local "2.0.5"; zero or below falls through to the toast.
                    if (CommonUtils.compareVersion(info.getVersion(), ApiUtils.getVersionName()) > 0) {
                        // The dialog gets the server's downFlag as its update type string, can be
                        // dismissed by the user, and carries the download URL and description.
                        AppUpdater.with(mContext)
                                .setUpdateType(String.valueOf(info.getDownFlag()))
                                .setCancelable(true)
                                .setDownloadUrl(info.getDownloadUrl())
                                .setUpdateDesc(info.getVerDesc())
                                .build().show();
                        // Returning here keeps the "已是最新版本" toast from showing under the update
                        // dialog.
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception from the comparison or the dialog build shows "检查更新失败" and
                    // skips the toast.
                    showError("检查更新失败");
                    return;
                }
                ToastUtils.show("已是最新版本");
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                // A failed request shows the presenter's own error text.
                showError(errorMsg);
            }
        });
    }
}
