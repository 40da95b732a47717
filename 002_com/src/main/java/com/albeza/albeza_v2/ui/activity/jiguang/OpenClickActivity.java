/*
 * Turns a tapped push notification into navigation inside the app. It reads the message JSON from
 * the launching intent and reports the open to JPush. It then unpacks a nested exParams JSON into
 * a JPush bean with Gson. buildTargetIntent picks a screen from the bean's type, falling back to
 * the main launcher intent. startIntentIfNotNull clears the badge, starts that screen and finishes
 * this activity, so it never stays on the back stack after a successful route.
 */
package com.albeza.albeza_v2.ui.activity.jiguang;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.albeza.albeza_v2.bean.JPush;
import com.albeza.albeza_v2.ui.activity.LoginAppAct;
import com.albeza.albeza_v2.ui.activity.MainAutoActivity;
import com.albeza.albeza_v2.ui.activity.WebViewRichTxtAct;
import com.albeza.albeza_v2.ui.activity.home.DevManageAct;
import com.albeza.albeza_v2.ui.activity.home.OrderDetailsAct;
import com.albeza.albeza_v2.ui.activity.integral.IntegralDetailListAct;
import com.albeza.albeza_v2.ui.activity.integral.MyIntegralAct;
import com.albeza.albeza_v2.ui.activity.me.BalanceAllActivity;
import com.albeza.albeza_v2.ui.activity.teammanager.MemberInfoAct;
import com.albeza.albeza_v2.ui.activity.transfer.TransferRecordAct;
import com.albeza.shop_library.utils.LogUtils;
import com.orhanobut.logger.Logger;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于接收通知点击
 */
public class OpenClickActivity extends Activity {

    private static final String TAG = "OpenClickActivity";

    /**
     * Field names read from the notification JSON; rom_type is the numeric channel code that is
     * passed both to the open report and to getPlatformName.
     */
    private static final String KEY_MSG_ID = "msg_id";
    private static final String KEY_ROM_TYPE = "rom_type";
    private static final String KEY_N_TITLE = "n_title";
    private static final String KEY_N_CONTENT = "n_content";
    private static final String KEY_N_EXTRAS = "n_extras";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleNotificationIntent();
    }

    /**
     * 解析通知并做Intent跳转
     */
    private void handleNotificationIntent() {
        LogUtils.d(TAG, "用户点击打开了通知");
        // 获取生成PendingIntent时传递的Intent
        String msgContent = null;
        // The payload comes from the intent's data URI string first, and only when that is absent
        // or empty from the JMessageExtra string extra; with neither present the method returns
        // without starting anything or finishing.
        if (getIntent().getData() != null) {
            msgContent = getIntent().getData().toString();
        }
        if (TextUtils.isEmpty(msgContent) && getIntent().getExtras() != null) {
            msgContent = getIntent().getExtras().getString("JMessageExtra");
        }
        LogUtils.d(TAG, "msg content is " + msgContent);
        if (TextUtils.isEmpty(msgContent)) {
            return;
        }
        try {
            JSONObject contentJson = new JSONObject(msgContent);
            String msgId = contentJson.optString(KEY_MSG_ID);
            // optInt gives 0 when rom_type is missing, and getPlatformName maps 0 to its default
            // name; the int is narrowed to byte for the report call and the switch.
            byte romType = (byte) contentJson.optInt(KEY_ROM_TYPE);
            String nTitle = contentJson.optString(KEY_N_TITLE);
            String nContent = contentJson.optString(KEY_N_CONTENT);
            String nExtras = contentJson.optString(KEY_N_EXTRAS);

            StringBuilder sb1 = new StringBuilder();
            sb1.append("msgId:").append(String.valueOf(msgId)).append("\n");
            sb1.append("title:").append(String.valueOf(nTitle)).append("\n");
            sb1.append("content:").append(String.valueOf(nContent)).append("\n");
            sb1.append("extras:").append(String.valueOf(nExtras)).append("\n");
            sb1.append("platform:").append(getPlatformName(romType));
            //上报通知点击事件
            JPushInterface.reportNotificationOpened(this, msgId, romType);

            LogUtils.d("========extras:" + nExtras);
            // n_extras is itself a JSON string whose exParams field is another JSON string, so
            // each level is parsed separately. A missing level makes optString return "", which is
            // not valid JSON, so JSONException is thrown and no activity is started.
            JSONObject jsonObject = new JSONObject(nExtras);
            String exParams = jsonObject.optString("exParams");
            JSONObject exParamJsonObj = new JSONObject(exParams);
            // Gson maps the exParams fields onto JPush; its type and data fields are all that
            // buildTargetIntent reads.
            JPush jPush = new Gson().fromJson(exParamJsonObj.toString(), JPush.class);
            LogUtils.d("========mJPush:" + new Gson().toJson(jPush));

            Intent targetIntent = buildTargetIntent(this, jPush);
            startIntentIfNotNull(this, targetIntent);
        } catch (JSONException e) {
            LogUtils.d(TAG, "parse notification error");
        }
    }

    /**
     * 具备业务意义的推送消息关联跳转的目的地
     *
     * @return Intent 跳转目标
     */
    private Intent buildTargetIntent(final Context context, JPush jPush) {
        // The launcher intent is the default result. It is returned for a null bean, an
        // unrecognised type, or a control message without data or link.
        Intent intent = buildLauncherIntent(context);

        if (jPush == null) {
            return intent;
        }

        LogUtils.d(TAG, "=========jPush::" + new Gson().toJson(jPush));
        Logger.d((Object) ("=========filterJPushData  jPush::" + new Gson().toJson(jPush)));

        String type = jPush.getType();

        // Each recognised type replaces the default with an explicit intent carrying an
        // intent_flag extra. For example, type fundChange yields BalanceAllActivity with
        // intent_flag "jpush_balance".
        if ("control".equals(type)) {
            JPush.DataBean
                    dataBean = jPush.getData();
            if (dataBean == null) {
                return intent;
            }
            final String url = dataBean.getLink();
            // Because isLogin is false here, resolveLaunchIntent returns webIntent unchanged and
            // the login check is not applied.
            final boolean isLogin = false;
            if (!TextUtils.isEmpty(url)) {
                Intent webIntent = new Intent(context, WebViewRichTxtAct.class);
                webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                webIntent.putExtras(bundle);
                intent = resolveLaunchIntent(context, webIntent, isLogin);
            }
        } else if ("register".equals(type)) {
            // The register user number is handed to MemberInfoAct under the extra key
            // singleString.
            String dataId = jPush.getData().getRegisterUserNo();
            Bundle bundle = new Bundle();
            bundle.putString("singleString", dataId);
            bundle.putString("intent_flag", "jpush_common_back_main");
            Logger.d((Object) "========启动目标也  ConfigPathConstants.TEAM_MEMBERINFO__ACT_PATH::");
            Intent webIntent = new Intent(context, MemberInfoAct.class);
            webIntent.putExtras(bundle);
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent = webIntent;
        } else if ("fundChange".equals(type)) {
            //跳转钱包
            Bundle bundle = new Bundle();
            bundle.putString("intent_flag", "jpush_balance");
            Intent webIntent = new Intent(context, BalanceAllActivity.class);
            webIntent.putExtras(bundle);
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            intent = webIntent;
        } else if ("integralChange".equals(type)) {
            //积分流水跳转;
            Bundle bundle = new Bundle();
            bundle.putString("intent_flag", "jpush_common_back_main");
            Intent webIntent = new Intent(context, IntegralDetailListAct.class);
            webIntent.putExtras(bundle);
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent = webIntent;
        } else if ("integralExpire".equals(type)) {
            //跳转积分列表
            Bundle bundle = new Bundle();
            bundle.putString("intent_flag", "jpush_common_back_main");
            Intent webIntent = new Intent(context, MyIntegralAct.class);
            webIntent.putExtras(bundle);
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent = webIntent;
        } else if ("deliverGoods".equals(type)) {
            //跳转订单详情
            String orderNo = jPush.getData().getOrderNo();
            Bundle bundle = new Bundle();
            bundle.putString("intent_flag", "jpush_order_details");
            bundle.putString("order_id", orderNo);
            Intent webIntent = new Intent(context, OrderDetailsAct.class);
            webIntent.putExtras(bundle);
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent = webIntent;
        } else if ("transferTerminal".equals(type)) {
            //跳转调拨记录;
            Bundle bundle = new Bundle();
            bundle.putString("intent_flag", "jpush_common_back_main");
            Intent webIntent = new Intent(context, TransferRecordAct.class);
            webIntent.putExtras(bundle);
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent = webIntent;
        } else if ("deliverTerminal".equals(type)) {
            //跳转库存管理;
            Bundle bundle = new Bundle();
            bundle.putString("intent_flag", "jpush_common_back_main");
            Intent webIntent = new Intent(context, DevManageAct.class);
            webIntent.putExtras(bundle);
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent = webIntent;
        } else if ("levelChange".equals(type)) {
            //等级变更回到主页
            Bundle bundle = new Bundle();
            bundle.putString("intent_flag", "jpush_change_leaval");
            // Unlike the other branches, no NEW_TASK flag is added; that works because the intent
            // is started from this Activity's context.
            Intent webIntent = new Intent(context, MainAutoActivity.class);
            webIntent.putExtras(bundle);
            intent = webIntent;
        }

        return intent;
    }

    /**
     * Builds a MAIN/LAUNCHER intent aimed at MainAutoActivity with NEW_TASK and
     * RESET_TASK_IF_NEEDED. Starting it brings the app's task forward the way a launcher icon tap
     * does.
     */
    private Intent buildLauncherIntent(Context context) {
        Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
        launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        launcherIntent.setComponent(new ComponentName(context, MainAutoActivity.class));
        launcherIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return launcherIntent;
    }

    /**
     * Returns the given intent unless isLogin is true and MainAutoActivity's static running flag
     * is false; in that case it returns the login launcher intent instead.
     */
    private Intent resolveLaunchIntent(Context context, Intent intent, boolean isLogin) {
        Intent resultIntent = intent;
        if (isLogin) {
            // 主页未运行时先跳转登录页
            resultIntent = MainAutoActivity.running ? intent : buildLoginIntent(context);
        }
        return resultIntent;
    }

    /**
     * Same launcher-style intent as buildLauncherIntent, but targeting LoginAppAct.
     */
    private Intent buildLoginIntent(Context context) {
        Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
        launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        launcherIntent.setComponent(new ComponentName(context, LoginAppAct.class));
        launcherIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return launcherIntent;
    }

    /**
     * 启动目标Activity
     */
    private void startIntentIfNotNull(final Context context, final Intent intent) {
        // The badge count is reset to 0 before the target starts. finish() then removes this
        // pass-through screen so Back does not return to it.
        if (intent != null) {
            JPushInterface.setBadgeNumber(this, 0);
            context.startActivity(intent);
            finish();
        }
    }

    /**
     * 获取推送厂商名称以方便区分数据来源
     *
     * @return String 厂商名称
     */
    private String getPlatformName(byte code) {
        // Converts the rom_type code into a channel name: codes 1 to 5 and 8 each have their own
        // name, and any other value, including 0, falls to "jpush".
        String platformName;
        switch (code) {
            case 1:
                platformName = "xiaomi";
                break;
            case 2:
                platformName = "huawei";
                break;
            case 3:
                platformName = "meizu";
                break;
            case 4:
                platformName = "oppo";
                break;
            case 5:
                platformName = "vivo";
                break;
            case 8:
                platformName = "fcm";
                break;
            default:
                platformName = "jpush";
                break;
        }
        return platformName;
    }
}
