package com.albeza.shop_library.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Version and device facts sent with requests and compared at launch.
 */
public class AppVersionUtils {

    /** versionName of the installed app, "" when it cannot be read. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Android release, e.g. "10". */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** Maker and model of the phone. */
    public static String getPhoneModel(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
