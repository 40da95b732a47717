package com.albeza.albeza_v2.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 自启动管理工具类: opens the phone maker's auto-start manager, or the app's details page when
 * the maker has none known.
 */
public class LauncherUtils {

    /** Opens the auto-start settings of this phone's maker; falls back to the app details page. */
    public static void openLauncherSettings(Context context) {
        ComponentName component = autoStartComponent(Build.MANUFACTURER.toLowerCase());
        if (component != null) {
            try {
                context.startActivity(new Intent().setComponent(component));
                return;
            } catch (ActivityNotFoundException e) {
                // This phone's system has no such screen: the app details page below.
            }
        }
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        details.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(details);
    }

    /** The auto-start manager screen of a maker, null for makers without a known one. */
    private static ComponentName autoStartComponent(String brand) {
        switch (brand) {
            case "huawei":
            case "honor":
                return new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
            case "xiaomi":
                return new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
            case "vivo":
                return new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager");
            case "meizu":
                return new ComponentName("com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity");
            case "samsung":
                return new ComponentName("com.samsung.android.sm_cn", "com.samsung.android.sm.ui.ram.AutoRunActivity");
            default:
                return null;
        }
    }
}
