/*
 * Static helpers for an Android client, grouped around a few shared pieces. A lazily created
 * Activity stack lets screens register and unregister themselves so that finishAllActivities can
 * close every registered screen. One static CommonCustomDialog backs showConfirmDialog,
 * showMerchantStatusDialog and showMessageDialog, so at most one of them is built at a time.
 * Button handlers in these dialogs either open the income web page (openIncomeWebView, using the
 * address chosen by getServerUrl) or query the merchant status over Retrofit and start a screen
 * based on the reply. The rest are standalone helpers: label lookups, file paths under external
 * storage, time and version formatting, task queries, popup placement, and request signing and
 * chunked encryption.
 */
package com.albeza.albeza_v2.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.albeza.common.lib.crypto.EncodeUtils;
import com.albeza.common.lib.crypto.EncryptUtils;
import com.albeza.common.lib.crypto.SignUtils;
import com.albeza.common.lib.mvp.rx.observer.BaseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.util.RxSchedulers;
import com.albeza.common.lib.utils.ActivityUtils;
import com.albeza.common.lib.utils.SharedPrefs;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.api.RetrofitManager;
import com.albeza.albeza_v2.bean.MerchantGetMerStatusInfo;
import com.albeza.albeza_v2.presenter.agreementstatus.AgreementStatusPresenter;
import com.albeza.albeza_v2.ui.activity.IncomeWebViewActivity;
import com.albeza.albeza_v2.ui.activity.mp.ChooseMerchantTypeActivity;
import com.albeza.albeza_v2.ui.activity.npos.collectionServer.CollectionServeActivity;
import com.albeza.albeza_v2.ui.view.CommonCustomDialog;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.TreeMap;
import java.util.regex.Pattern;

public class CommonUtils {

    /**
     * Shared by all three dialog methods; a new dialog replaces this one only when it is null or
     * not showing, so a visible dialog keeps its current content and handlers.
     */
    private static CommonCustomDialog dialog = null;
    /**
     * Created on first use by getActivityStack; each stack method below goes through that getter
     * rather than reading the field directly.
     */
    private static Stack<Activity> activityStack = null;


    /**
     * 成员内部接口
     * 回调请求接口数据
     *
     */
    public interface ResultCallback {
        /**
         * Receives the result of a request as a string.
         */
        void onResult(String result);
    }

    /**
     * 获取Activity管理栈
     */
    public static Stack<Activity> getActivityStack() {
        // Double-checked lazy creation: the unlocked check skips the lock once the stack exists,
        // and the second check inside the lock stops two threads that both saw null from each
        // creating a stack.
        if (null == activityStack) {
            synchronized (CommonUtils.class) {
                if (null == activityStack) {
                    activityStack = new Stack<>();
                }
            }
        }
        return activityStack;
    }

    /**
     * 添加Activity到管理栈
     */
    public static void pushActivity(Activity activity) {
        // Goes through the getter so that pushing before any other stack call still finds a stack.
        activityStack = getActivityStack();
        activityStack.push(activity);
    }

    /**
     * 删除管理栈中的Activity
     */
    public static void removeActivity(Activity activity) {
        activityStack = getActivityStack();
        // Stack.remove takes out the first matching entry and does nothing if the activity was
        // never pushed.
        activityStack.remove(activity);
    }

    /**
     * 关闭所有的Activity
     */
    public static void finishAllActivities() {
        activityStack = getActivityStack();
        // Pops until empty, so screens are finished from the most recently pushed down to the
        // first, and the stack is left empty afterwards.
        while (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            activity.finish();
        }
    }

    /**
     * Builds a non-cancelable confirm dialog whose positive button opens the income web page as a
     * new application (isUpdate "0", empty merchant type); the negative button does nothing.
     */
    public static void showConfirmDialog(final Context context) {
        // If the shared dialog is already showing, it is left untouched, so the context and
        // handlers from that earlier call stay in place.
        if (null == dialog || !dialog.isShowing()) {
            dialog = new CommonCustomDialog(context);
            // Back press and outside touches cannot close this dialog, so one of its buttons has
            // to be used.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("");
            dialog.setTitles("");
            dialog.setNegativeButton("", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            dialog.setPositiveButton("", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openIncomeWebView(context, "0", "");
                }
            });
        }
        // Only shows the dialog when it is not already visible.
        if (false == dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 跳收款网页版（进件页面）
     */
    public static void openIncomeWebView(Context context, String isUpdate, String merchantType) {
        // Every query value is read from the NposUserData singleton when the method is called, so
        // the page gets whatever session is stored at that moment.
        String token = NposUserData.getInstance().getToken();
        String authCode = NposUserData.getInstance().getAuthCode();
        String mobilephone = NposUserData.getInstance().getMobilephone();
        String entity_id = NposUserData.getInstance().getEntity_id();
        String user_id = NposUserData.getInstance().getUser_id();
        String device_id = AppUtil.getDeviceId();
        String canps_query = getServerUrl() + "/merchantH5/index";
        // Values are joined into the query string exactly as returned by the getters, with no
        // encoding step.
        String dataStr = "?platFrom=ANDROID&token=" + token + "&authCode=" + authCode + "&mobilePhone=" + mobilephone
                + "&entity_id=" + entity_id + "&isUpdate=" + isUpdate + "&user_id=" + user_id + "&merchantType="
                + merchantType + "&device_id=" + device_id;
        canps_query = canps_query + dataStr;

        // Strips the query part before logging, so token, auth code, phone and ids stay out of the
        // log and only the base address is printed.
        Logger.d("========toIncomeWebView::" + canps_query.replace(dataStr, ""));
        Bundle bundle = new Bundle();
        bundle.putString("title", "");
        bundle.putString("canps_query", canps_query);
        // IncomeWebViewActivity receives the full address under "canps_query", together with a
        // title and an intent_flag of the same name.
        bundle.putString("intent_flag", "canps_query");
        ActivityUtils.startActivity(context, IncomeWebViewActivity.class, bundle, -1);
    }

    /**
     * 根据测试开关选择服务地址
     */
    private static String getServerUrl() {
        String url;
        // The stored "test_key" switch picks the environment; 0 is the default when nothing is
        // stored.
        int request_type = SharedPrefs.getInt("test_key", 0);
        switch (request_type) {
            // Each literal branch checks whether an address literal contains "/core2" and, if it
            // does, takes a literal with that segment removed.
            case 0:
                url = "";
                if ("https://prod.example".contains("/core2")) {
                    url = "".replace("/core2", "");
                }
                break;
            case 1:
                url = "";
                if ("".contains("/core2")) {
                    url = "".replace("/core2", "");
                }
                break;
            // Switch value 3 uses an address saved in preferences under "test_key_url", so that
            // environment can be changed without rebuilding the app.
            case 3:
                url = SharedPrefs.get("test_key_url", "");
                break;
            case 4:
                url = "";
                if ("https://test.example".contains("/core2")) {
                    url = "".replace("/core2", "");
                }
                break;
            // Any switch value without its own case falls back to the same handling as case 0.
            default:
                url = "";
                if ("https://prod.example".contains("/core2")) {
                    url = "".replace("/core2", "");
                }
                break;
        }
        return url;
    }

    /**
     * 根据商家状态显示对话框，状态为"3"时请求商家状态接口并跳转不同页面
     */
    public static void showMerchantStatusDialog(final Context context, String status, String merchantType, final ResultCallback callback) {
        if (null == dialog || !dialog.isShowing()) {
            dialog = new CommonCustomDialog(context);
            dialog.setTitles("");
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            // Status "3" gets a two-button dialog whose positive button asks the server for the
            // current merchant status and decides the next screen from that reply.
            if ("3".equals(status)) {
                dialog.setMessage("");
                dialog.setPositiveButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> params = new HashMap<>();
                        // The merchant number comes from the user data stored in preferences, not
                        // from the status passed in.
                        params.put("merchantNo", NposUserData.getUserDataInSP().getMerchantNo());
                        // Requests are switched onto background and main threads by
                        // applySchedulers, and errors are routed through ErrorResumeFunction to
                        // BaseObserver instead of breaking the stream.
                        RetrofitManager.getInstance().getApi()
                                .reqMerchantGetMerStatus(params)
                                .compose(RxSchedulers.applySchedulers())
                                .onErrorResumeNext(new ErrorResumeFunction<>())
                                .subscribe(new BaseObserver<MerchantGetMerStatusInfo>("") {
                                    @Override
                                    public void onSuccess(String code, MerchantGetMerStatusInfo data) {
                                        // A reply whose header is not marked as succeeded is
                                        // dropped without any message.
                                        if (!data.getHeader().getSucceed()) {
                                            return;
                                        }
                                        data.getBody();
                                        // An empty status also ends the flow; nothing is started.
                                        if (!TextUtils.isEmpty(data.getBody().getStatus())) {
                                            String _status = data.getBody().getStatus();
                                            String modifyMerchantTypeStatus = data.getBody().getModifyMerchantTypeStatus();
                                            String merchantType = data.getBody().getMerchantType();
                                            // Only a fresh server status of "3" starts a screen. A
                                            // modify flag of "1" opens merchant type selection
                                            // with the server's merchantType (this local shadows
                                            // the method parameter); any other flag opens the
                                            // collection service page.
                                            if ("3".equals(_status)) {
                                                if ("1".equals(modifyMerchantTypeStatus)) {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("merchantType", merchantType);
                                                    ActivityUtils.startActivity(context, ChooseMerchantTypeActivity.class, bundle, -1);
                                                } else {
                                                    ActivityUtils.startActivity(context, CollectionServeActivity.class, null, -1);
                                                }
                                            }
                                        }
                                    }

                                    // Failures are handled only by BaseObserver; no screen is
                                    // opened.
                                    @Override
                                    public void onFailure(String code, String msg) {
                                    }
                                });
                    }
                });
                dialog.setNegativeButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                //尚未开通收款服务
            } else if ("-1".equals(status)) {
                // Status "-1" gets a single button that opens the collection service page and then
                // dismisses the dialog itself.
                dialog.setMessage("商户没有收款服务，请申请");
                dialog.setOneButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtils.startActivity(context, CollectionServeActivity.class, null, -1);
                        dialog.dismiss();
                    }
                });
            } else {
                // Any other status, null included, shows the under-review message with two buttons
                // that only close the dialog.
                dialog.setMessage("您的资料正在审核中…");
                dialog.setPositiveButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                dialog.setNegativeButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }

        }
        dialog.show();
    }

    /**
     * Instance method: builds the same merchantNo parameter as the status dialog and passes it to
     * a new AgreementStatusPresenter.
     */
    private void queryMerchantStatus() {
        Map<String, Object> params = new HashMap<>();
        params.put("merchantNo", NposUserData.getUserDataInSP().getMerchantNo());
        AgreementStatusPresenter presenter = new AgreementStatusPresenter();
        presenter.queryAgreementStatus(params);
    }

    /**
     * 显示对话框
     */
    public static void showMessageDialog(final Context context, String message) {
        // Follows the same reuse rule as the other dialogs. The message is set only when a new
        // dialog is built, so if one is already visible it is shown again with its old text.
        if (null == dialog || !dialog.isShowing()) {
            dialog = new CommonCustomDialog(context);
            dialog.setTitles("");
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setMessage(message);
            dialog.setPositiveButton("", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The positive button opens the collection service page and does not dismiss
                    // the dialog itself.
                    ActivityUtils.startActivity(context, CollectionServeActivity.class, null, -1);
                }
            });
            dialog.setNegativeButton("", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
        dialog.show();
    }


    /**
     * Switching on a null type throws NullPointerException; a type outside "1" to "4" returns
     * null. Only type "1" has separate labels for status "0", "1" and the rest, and types "3" and
     * "4" share one label.
     */
    public static String getMerchantTypeName(String type, String status) {
        switch (type) {
            case "1":
                if ("0".equals(status)) {
                    return "";
                } else if ("1".equals(status)) {
                    return "";
                } else {
                    return "";
                }
            case "2":
                return "";
            case "3":
            case "4":
                return "";
        }
        return null;
    }

    /**
     * A null or empty account type falls into the same branch as "0"; codes other than "0" to "3"
     * return the final fallback label.
     */
    public static String getAccountTypeName(String accountType) {
        /*账户类型*/
        if ("1".equals(accountType)) {
            return "";
        } else if ("0".equals(accountType) || TextUtils.isEmpty(accountType)) {
            return "";
        } else if ("2".equals(accountType)) {
            return "";
        } else if ("3".equals(accountType)) {
            return "";
        }
        return "";
    }


    /**
     * Same type and status branching as getMerchantTypeName, except type "1" puts the subtype
     * label from getTypeLabel in front of a status suffix. A null type throws and an unknown type
     * returns null.
     */
    public static String getTypeDescription(String type, String subtype, String status) {
        switch (type) {
            case "1":
                if ("0".equals(status)) {
                    return getTypeLabel(subtype) + "";
                } else if ("1".equals(status)) {
                    return getTypeLabel(subtype) + "";
                } else {
                    return getTypeLabel(subtype) + "";
                }
            case "2":
                return "";
            case "3":
            case "4":
                return "";
        }
        return null;
    }

    /**
     * Unlike getTypeDescription, this does no type check: it always joins the subtype label with a
     * suffix picked by status "0", "1" or anything else.
     */
    public static String getSubTypeDescription(String subtype, String status) {
        if ("0".equals(status)) {
            return getTypeLabel(subtype) + "";
        } else if ("1".equals(status)) {
            return getTypeLabel(subtype) + "";
        } else {
            return getTypeLabel(subtype) + "";
        }
    }

    /**
     * Maps subtypes "1" to "4" to labels; null and other values get the fallback label.
     */
    private static String getTypeLabel(String type) {
        if ("1".equals(type)) {
            return "";
        } else if ("2".equals(type)) {
            return "";
        } else if ("3".equals(type)) {
            return "";
        } else if ("4".equals(type)) {
            return "";
        }
        return "";
    }


    /**
     * Maps server order status codes to display text by exact, case-sensitive match; null and
     * unknown codes get the fallback text.
     */
    public static String getOrderStatusText(String type) {
        if ("SUCCESS".equals(type)) {
            return "";
        } else if ("FAILED".equals(type)) {
            return "";
        } else if ("INIT".equals(type)) {
            return "";
        } else if ("REVERSED".equals(type)) {
            return "";
        } else if ("REVOKED".equals(type)) {
            return "";
        } else if ("SETTLE".equals(type)) {
            return "";
        } else if ("OVERLIMIT".equals(type)) {
            return "";
        } else if ("REFUND".equals(type)) {
            return "";
        } else if ("COMPLETE".equals(type)) {
            return "";
        } else if ("CLOSED".equals(type)) {
            return "";
        }
        return "";

    }

    /**
     * Check if external storage is mounted.
     *
     * @return True if external storage is mounted, false otherwise.
     */
    public static boolean isExternalStorageMounted() {
        // Only MEDIA_MOUNTED counts; read-only and other states return false.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * Get the external storage root path.
     *
     * @return The external storage path ending with a separator, or null if not mounted
     */
    public static String getExternalStoragePath() {
        if (isExternalStorageMounted()) {
            // Adds a trailing separator so callers can append a relative path directly, as
            // buildFilePath does.
            return Environment.getExternalStorageDirectory().toString() + File.separator;
        } else {
            return null;
        }
    }

    /**
     * 判断目录是否存在，不存在就创建
     *
     * @param strDir 目录路径
     */
    public static String ensureDirectory(final String strDir) {
        File fileDir = new File(strDir);
        if (!fileDir.exists()) {
            // The result of mkdirs is not checked, so the input string is returned even if the
            // directory could not be created.
            fileDir.mkdirs();
        }
        return strDir;
    }

    /**
     * True for null, for an empty string, and for strings made only of characters that
     * Character.isWhitespace accepts, such as "  \t".
     */
    public static boolean isBlankString(String string) {
        if (string == null || string.length() == 0) {
            return true;
        }
        // Returns false at the first non-whitespace character.
        int l = string.length();
        for (int i = 0; i < l; i++) {
            if (!Character.isWhitespace(string.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Treats strDir as a path whose last segment may be a file name. For "logs/app.txt" it makes
     * the directory "<storage>/logs/", creates "app.txt" there if missing, and returns the full
     * file path. Exceptions from createNewFile reach the caller.
     */
    public static String createFileIfAbsent(final String strDir) throws IOException {
        String file = ensureDirectory(buildFilePath(strDir)) + getFileName(strDir);
        File f = new File(file);
        if (!f.exists()) {
            f.createNewFile();
        }
        return file;
    }

    private static String buildFilePath(final String strDir) {
        // When external storage is not mounted, getExternalStoragePath returns null and
        // String.startsWith(null) throws NullPointerException, so this path needs mounted storage.
        if (strDir.startsWith(getExternalStoragePath())) {
            return strDir.replace(getFileName(strDir), "");
        }
        String mediaDirectory = getExternalStoragePath();
        return mediaDirectory + strDir.replace(getFileName(strDir), "");
    }

    /**
     * Takes the text after the last "/" as a file name only if it contains a dot. "logs/app.txt"
     * gives "app.txt", while "logs/app" and a path with no "/" give an empty name.
     */
    private static String getFileName(final String strDir) {
        int index = strDir.lastIndexOf("/");
        String filename = "";
        if (index != -1) {
            filename = strDir.substring(index + 1);
        }
        if (!filename.contains(".")) {
            filename = "";
        }
        return filename;
    }

    /**
     * 进行日期显示：近三天只显示时分，今年显示日期，否则显示完整时间
     *
     * @param strTime 时间字符串
     */
    public static String formatDisplayTime(String strTime) {
        // Returns an empty string unless the input is longer than 16 characters; the input is
        // expected to start with "yyyy-MM-dd HH:mm".
        String strResult = "";

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();

        // roll changes only the day-of-year field and leaves the year alone. The calendar goes
        // back two days for the day before yesterday and then forward one for yesterday, so the
        // order of these two rolls matters.
        calendar.roll(Calendar.DAY_OF_YEAR, -2);
        Date dateBYesterday = calendar.getTime();
        String dateBYesterdayString = simpleDateFormat.format(dateBYesterday);

        calendar.roll(Calendar.DAY_OF_YEAR, 1);
        Date dateYesterday = calendar.getTime();
        String dateYesterdayString = simpleDateFormat.format(dateYesterday);

        Calendar calendarToday = Calendar.getInstance();
        Date dateToday = calendarToday.getTime();
        String dateTodayString = simpleDateFormat.format(dateToday);
        // A fresh Calendar is used for the year, so the rolls above cannot change it.
        String yearString = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));

        // Exactly 16 characters, such as "yyyy-MM-dd HH:mm" with no seconds, does not pass this
        // check and returns the empty result.
        if (strTime != null && strTime.length() > 16) {
            String fullAllString = strTime.substring(0, 16);
            String fullDayString = strTime.substring(0, 10);
            String fullYearString = strTime.substring(0, 4);

            // Today, yesterday and the day before all show "HH:mm" (characters 11 to 16). Other
            // dates this year show the first 11 characters, which include the trailing space.
            // Earlier years show the full "yyyy-MM-dd HH:mm".
            if (dateTodayString.equals(fullDayString)) {
                strResult = strResult + strTime.substring(11, 16);
            } else if (dateYesterdayString.equals(fullDayString)) {
                strResult = strResult + strTime.substring(11, 16);
            } else if (dateBYesterdayString.equals(fullDayString)) {
                strResult = strResult + strTime.substring(11, 16);
            } else if (yearString.equals(fullYearString)) {
                strResult = strTime.substring(0, 11);
            } else {
                strResult = fullAllString;
            }
        }

        return strResult;
    }

    /**
     * 判断我们的APP是否在栈顶
     */
    public static boolean isTopActivityInApp(Context ct) {
        // Counts the app as on top when the top task's activity class name starts with the package
        // prefix; a null name returns false.
        String activityName = getTopActivityClassName(ct);
        if (null != activityName && activityName.startsWith("com.albeza.albeza_v2")) {
            return true;
        }
        return false;
    }

    public static String getTopActivityClassName(Context ct) {
        ActivityManager am = (ActivityManager) ct.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningTasks(1) asks for at most one task, the most recent. A non-null but empty list
        // would make get(0) throw IndexOutOfBoundsException.
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        if (taskInfo != null) {
            //topActivity 中记录了栈顶 activity 的 ComponentName
            ComponentName componentName = taskInfo.get(0).topActivity;
            return componentName.getClassName();
        }
        return null;
    }

    /**
     * 判断栈顶 Activity 是否不属于本应用
     */
    public static boolean isAppInBackground(Context context) {
        // Compares package names rather than class names, so activities of this package under any
        // class name count as foreground.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        // An empty task list is treated as foreground and returns false.
        if (!taskInfo.isEmpty()) {
            ComponentName topActivity = taskInfo.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                Logger.d("isBackground: true");
                return true;
            }
        }
        Logger.d("isBackground: false");
        return false;
    }

    /*
     * 用户唯一标识
     */
    @SuppressLint("MissingPermission")
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public static String getDeviceId2(Context context) {
        // Tries the telephony device id first, then Settings.Secure.ANDROID_ID, then the literal
        // "Unknown", so the result is never null.
        String deviceId;

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        deviceId = tm.getDeviceId(); //手机的imei号;
        if (deviceId == null) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        Logger.d("" + deviceId);
        if (deviceId == null) {
            return "Unknown";
        } else {
            return deviceId;
        }
    }

    /**
     * 版本号比较(如：compareVersion("1.1.1" , "1.0.1") > 0,说明1.1.1版本高)
     *
     * @return 大于0代表version1大于version2，小于0代表version2大于version1，0代表相等
     * @throws Exception 参数为null时抛出
     */
    public static int compareVersion(String version1, String version2) throws Exception {
        // A null argument throws a checked Exception instead of being treated as zero.
        if (version1 == null || version2 == null) {
            throw new Exception("compareVersion error:illegal params.");
        }
        String[] versionArr1 = version1.split("\\.");
        String[] versionArr2 = version2.split("\\.");

        int minLen = Math.min(versionArr1.length, versionArr2.length);
        int diff = 0;

        for (int i = 0; i < minLen; i++) {
            // A longer segment wins before any character comparison, so "1.10" versus "1.9" gives
            // 2 - 1 = 1, meaning 1.10 is newer, which a plain string comparison would get wrong.
            diff = versionArr1[i].length() - versionArr2[i].length();

            if (diff != 0) {
                break;
            }
            // Segments of equal length compare by characters, so "1.2" versus "1.3" gives '2' -
            // '3' = -1.
            diff = versionArr1[i].compareTo(versionArr2[i]);
            if (diff != 0) {
                break;
            }
        }

        // With all common segments equal, more segments wins: "1.0" versus "1.0.0" gives 2 - 3 =
        // -1.
        return diff == 0 ? versionArr1.length - versionArr2.length : diff;
    }

    /**
     * 判断输入的每个字符是否都匹配规则
     *
     * @param str 输入的值
     */
    public static boolean isAllCharsMatch(String str) {
        // Each character is matched on its own against the whole pattern. The first character that
        // fails returns false; an empty string returns true, and a null string throws.
        Pattern compile = Pattern.compile("");

        char[] chars = str.toCharArray();

        for (int i = 0; i < chars.length; i++) {

            if (!compile.matcher(String.valueOf(chars[i])).matches()) {
                return false;
            }

        }
        return true;
    }

    /**
     * 获取字符串的显示长度，匹配规则的字符计2，其余字符计1
     *
     * @param value 指定的字符串
     * @return 字符串的长度
     */
    public static int getDisplayLength(String value) {
        // Characters that match the regex count 2 and all others count 1, so for three characters
        // with one match the total is 2 + 1 + 1 = 4. The double sum is cast back to int on return.
        double valueLength = 0;
        String regex = "";
        for (int i = 0; i < value.length(); i++) {
            // 获取一个字符
            String temp = value.substring(i, i + 1);
            if (temp.matches(regex)) {
                valueLength += 2;
            } else {
                valueLength += 1;
            }
        }

        return (int) valueLength;
    }


    public static String maskString(String originalString) {
        // 检查字符串是否为空
        if (TextUtils.isEmpty(originalString)) {
            // Null and empty input both return an empty string before the regex replacement runs.
            return "";
        }
        return originalString.replaceAll("", "$1****$2");
    }

    /**
     * 计算弹出窗口的位置
     *
     * @param anchorView 弹出窗口依附的控件
     * @param popView    弹出窗口
     * @return 弹出窗口左上角的x、y坐标位置
     */
    private static int[] calculatePopupPosition(View anchorView, View popView) {
        // Returns screen coordinates of the popup's top-left corner as {x, y}. The popup is always
        // aligned with the screen's right edge, and only the vertical side changes.
        int[] popLocation = new int[2];
        int[] anchorLocation = new int[2];
        anchorView.getLocationOnScreen(anchorLocation); // 获取依附的控件在屏幕中的位置
        int anchorHeight = anchorView.getHeight();
        int screenHeight = getScreenHeight(anchorView.getContext());
        int screenWidth = getScreenWidth(anchorView.getContext());
        // Measuring with 0, 0 passes UNSPECIFIED specs, so the popup reports its natural size
        // before it is attached.
        popView.measure(0, 0); // 测量一下 contentView 的高
        int popHeight = popView.getMeasuredHeight(); // 弹出窗口的高
        int popWidth = popView.getMeasuredWidth();   // 弹出窗口的宽
        // Shows above the anchor when the space below it is smaller than the popup. With screen
        // height 1920, anchor top 1700, anchor height 100 and popup height 200, the space is 120,
        // so y = 1700 - 200 = 1500.
        boolean isNeedShowUp = (screenHeight - anchorLocation[1] - anchorHeight < popHeight); // 判断需要向上弹出还是向下弹出显示

        if (isNeedShowUp) { // 在anchorView 上面显示
            popLocation[0] = screenWidth - popWidth; // 弹出窗口的左上角的x坐标
            popLocation[1] = anchorLocation[1] - popHeight; // 弹出窗口的左上角的y坐标
        } else {
            popLocation[0] = screenWidth - popWidth; // 在anchorView 下面显示
            popLocation[1] = anchorLocation[1] + anchorHeight;
        }
        return popLocation;
    }

    /**
     * 获取屏幕的高度
     */
    public static int getScreenHeight(Context context) {
        // Reads the current display metrics of the context's resources, in pixels.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 判断一个列表是否为空， 当列表为null或者size=0 时认为是空
     */
    public static boolean isListEmpty(List<?> list) {
        return (list == null || list.isEmpty());
    }


    /**
     * 作用: 关闭 SmartRefresh 的刷新状态 和/或 加载状态.
     * @param refreshLayout RefreshLayout
     */
    public static void finishSmartRefresh(RefreshLayout refreshLayout) {
        // Refresh and load-more are checked one after the other against the live state; a null
        // layout returns without doing anything.
        if (refreshLayout == null) return;
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh(); //结束下拉刷新动作
        }
        if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore(); //结束上拉加载动作
        }

    }

    /**
     * 禁止系统键盘弹出 (注意: 光标仍然可用)
     * @param editText 输入框
     */
    public static void disableSoftInput(@NonNull EditText editText) {
        // Returns for null despite the annotation.
        if(editText == null) return;

        // Up to API 10, clearing the input type stops the keyboard. Newer versions call
        // setShowSoftInputOnFocus(false) through reflection, which keeps the cursor and input
        // type.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method method;
            try {
                method = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                method.setAccessible(true);
                // If the reflective lookup or call throws, the exception is ignored and the field
                // keeps its default keyboard behavior.
                method.invoke(editText, false);
            } catch (Exception ex) { }
        }
    }


    /**
     * 作用：商编登录自定义加密
     * @param originalData 原数据
     * @param params 请求参数
     */
    public static String buildSignedParams(String originalData, Map<String, ?> params) {
        //原数据(添加签名)加密之后
        String tempResult = "";
        // Filled in step with the output string but never read afterwards.
        List<String> testResultList = new ArrayList<>();
        String result;

        // Signs originalData without its last character, which expects the caller to end it with a
        // separator, then appends "sign=" and the signature. An empty originalData makes substring
        // throw.
        originalData = originalData + "sign=" + SignUtils.sign(originalData.substring(0, originalData.length() - 1));
        int forSize, allDataSize;

        allDataSize = originalData.length();

        // Splits the signed text into 117-character chunks, with one more chunk for any remainder.
        // A 250-character text gives 250 / 117 = 2 and remainder 16, so three chunks: 0 to 117,
        // 117 to 234 and 234 to 250.
        forSize = allDataSize / 117;
        Logger.d("forSize=" + forSize);

        //求余数，余数大于0：列表结果需要+1
        int remainder = allDataSize % 117;
        Logger.d("allDataSize % 117=" + remainder);
        if (remainder > 0) {
            forSize = forSize + 1;
        }
        Logger.d("forSize2=" + forSize);

        String[] subResultArr = new String[forSize];
        String[] dataResultArr = new String[forSize];

        // The last chunk runs to the end of the text, so it may be shorter than 117 characters.
        for (int i = 0; i < forSize; i++) {
            if (i == forSize - 1) {
                subResultArr[i] = originalData.substring(i * 117, allDataSize); //最后一个返回
            } else {
                subResultArr[i] = originalData.substring(i * 117, (i + 1) * 117);
            }

            try {
                // Each chunk is encrypted and then encoded on its own. If either step throws, the
                // stack trace is printed and that chunk's entry stays null.
                dataResultArr[i] = EncodeUtils.encode(EncryptUtils.encrypt(subResultArr[i]));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The first encoded chunk is used as is, and each later one is appended after
            // "&data=", so the output reads "c0&data=c1&data=c2".
            if (i == 0) {
                tempResult = dataResultArr[0];
            } else {
                tempResult = tempResult + "&data=" + dataResultArr[i];
            }
            testResultList.add(dataResultArr[i]);
        }

        Logger.d("tempResult=" + tempResult);
        result = tempResult;

        return result;
    }

    /**
     * 作用：参数签名
     *
     * @param params  请求参数
     * @param signKey 签名密钥
     * @return 签名结果(大写)
     */
    public static String signParams(Map<String, Object> params, String signKey) {
        StringBuffer sb = new StringBuffer();
        /*
         * 按照字段名的ASCII码从小到大排序（字典序） 然后拼接字符串体
         */

        //TreeMap可以自动按字典序进行排序
        Map<String, String> mapData = new TreeMap<>();
        //把props中的元素循环遍历到一个新的map中
        Set<String> keys = params.keySet();
        // Values are turned into strings with toString, so a null value throws
        // NullPointerException. Values that turn into empty strings are skipped, and the rest are
        // trimmed before signing.
        for (String key : keys) {
            Object obj = params.get(key);
            String val = obj.toString();
            if (!TextUtils.isEmpty(val)) {
                mapData.put(key, val.trim());
            }
        }

        // TreeMap iterates keys in natural String order. Params {b="2", a=" 1 "} with key K give
        // "a=1&b=2&key=K".
        Set<String> mapKeys = mapData.keySet();
        for (String key : mapKeys) {
            sb.append(key).append("=");
            sb.append(mapData.get(key)).append("&");
        }

        // 日志中不输出签名密钥
        Logger.d("验签前的数据：" + sb.toString());

        // The secret is appended only after the log line above, so the logged text never contains
        // it.
        sb.append("key=");
        sb.append(signKey);

        // The signature is upper-cased before it is logged and returned.
        String signParams = SignUtils.sign(sb.toString()).toUpperCase();
        Logger.d("" + signParams);
        return signParams;
    }

    public static void clearBankInfoCache() {
        // Deletes only the "bankInfoList" preference entry; other stored user data is kept.
        SharedPrefs.remove("bankInfoList");
    }
}
