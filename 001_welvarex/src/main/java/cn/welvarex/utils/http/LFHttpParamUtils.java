/*
 * Builds the device and app descriptor that goes out with HTTP requests, and generates request
 * serial numbers. getExtraData collects values from the private helpers into one JSON object: OS
 * version, package name under two key spellings, SDK version, device model, platform and a root
 * flag. It then lays the caller's params over them. The helpers read static Build fields and the
 * static context held by LFCardOcr, so getPackageName depends on that context being set first.
 */
package cn.welvarex.utils.http;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import cn.welvarex.ocr.LFCardOcr;

import java.io.File;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class LFHttpParamUtils {
    private static final String TAG = "DataUtils";

    /**
     * 检查常见路径下是否存在可执行的su文件
     */
    private static boolean isSuEnable() {
        File file = null;
        // Probing stops at the first directory that holds an su file this process may execute, and
        // the result becomes the "root" flag.
        String[] paths = {"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/", "/su/bin/"};
        try {
            for (String path : paths) {
                file = new File(path + "su");
                if (file.exists() && file.canExecute()) {
                    Log.i("LFPhoneUtils", "find su in : " + path);
                    return true;
                }
            }
            return false;
        } catch (Exception x) {
            x.printStackTrace();
            return false;
        }
    }

    private static synchronized String getPackageName() {
        // Without a context, the literal string "null" is returned rather than a null reference.
        if (LFCardOcr.context == null) return "null";
        PackageManager manager = LFCardOcr.context.getPackageManager();
        String name = null;
        // 获取packageinfo
        try {
            PackageInfo info = manager.getPackageInfo(LFCardOcr.context.getPackageName(), 0);
            name = info.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * 获取Android系统版本号
     *
     * @return 系统版本号，格式为 "Android " + 系统版本
     */
    private static String getOsVersion() {
        return "Android " + Build.VERSION.RELEASE;
    }

    /**
     * 获取设备型号
     *
     * @return 设备型号，例如：samsung SM-G9200
     */
    private static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * 获取SDK版本号
     *
     * @return SDK版本号
     */
    private static String getSDKVersion() {
        return LFCardOcr.SDK_VERSION;
    }

    public static String getExtraData(Map<String, Object> params) {
        try {
            JSONObject extraJSON = new JSONObject();
            extraJSON.put("os_version", getOsVersion());
            extraJSON.put("bundle_id", getPackageName());
            extraJSON.put("bundleId", getPackageName());
            extraJSON.put("sdk_version", getSDKVersion());
            extraJSON.put("device_model", getDeviceModel());
            extraJSON.put("platform", "Android");
            extraJSON.put("root", isSuEnable());
            // Caller entries are put after the built-in keys, so a param named "platform" replaces
            // the "Android" value.
            if (params != null) {
                Set<Map.Entry<String, Object>> entries = params.entrySet();
                for (Map.Entry<String, Object> entry : entries) {
                    extraJSON.put(entry.getKey(), entry.getValue());
                }
            }
            return extraJSON.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when a put throws JSONException, so callers get an empty string instead of
        // JSON.
        return "";
    }

    /**
     * 获取唯一流水号
     *
     * @return 唯一流水号
     */
    public static String getSequenceID() {
        // A random UUID has 36 characters including four hyphens, so stripping them leaves a
        // 32-character hex string.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }
}
