/*
 * Handles JPush callbacks. Most callbacks only log. When a notification arrives, its extras are
 * parsed into a JPushMpRsBean, and a broadcast status of "1" starts AudioPlayExplayerService with
 * the raw push parameters. The private helpers build intents to the splash or login screens and
 * pick a target from the static MainAutoActivity.running flag. When the main screen is not
 * running, some helpers store the push in the JPushData singleton before going to the splash page.
 */
package com.albeza.albeza_v2.receiver;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.albeza.albeza_v2.api.JPushData;
import com.albeza.albeza_v2.bean.JPush;
import com.albeza.albeza_v2.bean.JPushMpRsBean;
import com.albeza.albeza_v2.util.JPushRouter;
import com.albeza.albeza_v2.ui.activity.LoginAppAct;
import com.albeza.albeza_v2.ui.activity.MainAutoActivity;
import com.albeza.albeza_v2.ui.activity.SplashActivity;
import com.orhanobut.logger.Logger;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 极光推送消息接收
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    private static final String TAG = "PushMessageReceiver";

    private static final String PUSH_CHANNEL_ID = "PUSH_NOTIFY_ID";
    private static final String PUSH_CHANNEL_NAME = "PUSH_NOTIFY_NAME";
    private static final int PUSH_NOTIFICATION_ID = 0x01;

    /**
     * A receiver's context is not an Activity, so activities started from it need
     * FLAG_ACTIVITY_NEW_TASK; the intents below combine this constant with other flags.
     */
    private static final int JPUSH_ACT_FLAG = Intent.FLAG_ACTIVITY_NEW_TASK;

    private NotificationManager manager;

    /**
     * 透传消息可在这里处理
     * @param context 上下文
     * @param customMessage 自定义消息
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Logger.d(TAG + "===========onMessage [onMessage] " + customMessage);
        // Only the extra field of the custom message is passed on; the message body itself is only
        // logged above.
        parseMessage(customMessage.extra);
    }

    /**
     * 解析透传消息的附加内容，目前只打印
     * @param msg 附加内容
     */
    private void parseMessage(String msg) {
        Logger.d(TAG + "=================msg::" + msg);
    }

    /**
     *
     * 向极光服务注册回调的方法
     *
     * @param context
     * @param registration
     */
    @Override
    public void onRegister(Context context, String registration) {
        Logger.d(TAG, TAG+"=============[onRegister] " + registration);
    }

    /**
     *JPush服务的连接状态发生变化时回调。返回的boolean变量表明JPush服务连接状态
     *服务状态发生变化的时候
     * @param context 上下文
     * @param isConnected
     */
    @Override
    public void onConnected(Context context, boolean isConnected) {
        Logger.d(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Logger.d(TAG+"==[onNotifyMessageOpened] " + message);
        Logger.d(TAG+"==[==onNotifyMessageOpened] " + message);
        //下面是通知的标题
        String title = message.notificationTitle;
        //下面是通知的内容
        String text = message.notificationContent;
        // Only the extras are logged here; this callback starts no activity and no service.
        Logger.d(TAG+"========msg:"+message.notificationExtras);
    }

    /**
     * 需要播音时启动语音播报服务
     * @param context
     * @param postscript
     */
    private void toOprateJpushData(Context context,JPushMpRsBean postscript){
        // A null bean means there is nothing to announce, so no service is started.
        if(null == postscript){
            return;
        }

        // The status is a string, and "1" on the left makes a null status count as not announcing
        // rather than throwing.
        if("1".equals(postscript.getBroadcastStatus())){//播音
            String transAmount = postscript.getTransAmount();
            String pushType = postscript.getPushType();
            String transType = postscript.getTransType();
            Intent notificationIntent1 = new Intent(context, AudioPlayService.class);
            notificationIntent1.putExtra("transAmount", transAmount);
            // The amount is put under both the "transAmount" and "data" keys, so the service can
            // read it under either name.
            notificationIntent1.putExtra("data", transAmount);
            notificationIntent1.putExtra("pushType", pushType);
            notificationIntent1.putExtra("transType", transType);
            context.startService(notificationIntent1);
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {//监听用户点击操作
        Logger.d(TAG+"=================onMultiActionClicked::");

    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {//通知到达之后
        Logger.d(TAG+"=================onNotifyMessageArrived::");
        Logger.d(TAG+"=================onNotifyMessageArrived::");
        // The extras hold two levels of JSON: the outer object has an "exParams" field whose value
        // is itself a JSON string. For example, {"exParams":"{\"broadcastStatus\":\"1\"}"} yields
        // a bean whose broadcast status is "1".
        String extras = message.notificationExtras;
        try {
            JSONObject extrasjsonData = new JSONObject(extras);
            // optString returns an empty string when "exParams" is missing, and parsing that empty
            // string on the next line throws, which the catch below absorbs.
            String exParams = extrasjsonData.optString("exParams");
            JSONObject jsonData = new JSONObject(exParams);
            // The parsed object is turned back into text so that Gson can map its fields onto the
            // bean by name.
            JPushMpRsBean mJmJPushMpRsBeanPush = new Gson().fromJson(jsonData.toString(), JPushMpRsBean.class);

            Logger.d(TAG+"========mJmJPushMpRsBeanPush:"+new Gson().toJson(mJmJPushMpRsBeanPush));

            if(null != mJmJPushMpRsBeanPush && "1".equals(mJmJPushMpRsBeanPush.getBroadcastStatus())){
                if(!TextUtils.isEmpty(exParams)) {
                    //需要播音时把推送参数交给播报服务
                    Intent notificationIntent1 = new Intent(context, AudioPlayExplayerService.class);
                    // The service gets the original exParams string, not the parsed bean, so it
                    // does its own parsing.
                    notificationIntent1.putExtra("data", exParams);
                    context.startService(notificationIntent1);

                }
            }
        }catch (Exception e) {
            //推送内容无法解析时忽略
        }
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {//通知删除后
        Logger.d(TAG+"=================onNotifyMessageDismiss::");
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Logger.d(TAG,"[onCommandResult] "+cmdMessage);
    }

    /**
     * 默认跳转启动页
     * @param context
     * @return
     */
    private Intent defaultJump(Context context){
        // ACTION_MAIN with the launcher category, together with RESET_TASK_IF_NEEDED, starts the
        // splash page the same way a launcher tap does, so an existing task is brought forward.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(context, SplashActivity.class));
        intent.setFlags(JPUSH_ACT_FLAG | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return intent;
    }

    /**
     * 检查首页是否正在运行，未运行时改为默认跳转
     * @param context
     * @param checkMain 是否需要检查首页
     * @return
     */
    private Intent checkJumpIntent(Context context, Intent intent, boolean checkMain){
        // The given intent is returned unchanged when checkMain is false or when the main page is
        // running; only when checkMain is true and the main page is not running is it replaced by
        // the splash intent.
        if(checkMain){
            if(MainAutoActivity.running){//首页是否正在运行
                return intent;
            }
            return defaultJump(context);
        }
        return intent;
    }
    /**
     * Same choice as the overload above, except that the push is saved to JPushData, and only on
     * the branch that falls back to the splash page.
     */
    private Intent checkJumpIntent(Context context, Intent intent, boolean checkMain,JPush mJpush){
        if(checkMain){
            if(MainAutoActivity.running){//首页是否正在运行
                return intent;
            }
            JPushData.getInstance().setJPushDataBean(mJpush);
            return defaultJump(context);
        }
        return intent;
    }
    /**
     * 默认跳转登录页
     * @param context
     * @return
     */
    private Intent defaultLoginJump(Context context){
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(context, LoginAppAct.class));
        intent.setFlags(JPUSH_ACT_FLAG | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return intent;
    }

    /**
     *
     * @param context
     * @param intent
     */
    private void toJumpAct(Context context, Intent intent){
        // A null intent is ignored, so callers may pass the result of a builder without checking
        // it.
        if(null == intent){
            return;
        }
        context.startActivity(intent);
    }

    /**
     * 开启登录界面，非跳转Act
     *
     */
    private void startLoginActivity(Context context){
        Intent intent = new Intent(context, LoginAppAct.class);
        // The application context is not an Activity, so NEW_TASK is needed; CLEAR_TOP removes any
        // activities above an existing LoginAppAct.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.getApplicationContext().startActivity(intent);
    }

    /**
     * JPushMpRsBean格式的推送处理。
     * @see #NotificationToDoJPushData(Context, JPush)
     * @param context 上下文
     * @param postscript 推送数据
     */
    private void NotificationToDoMpJPushData(Context context, JPushMpRsBean postscript) {
        if(null == postscript){
            return;
        }
        // Nothing happens while the main page is running, and the bean's contents are never read
        // here; only the null check uses it.
        if(!MainAutoActivity.running){//首页未运行时从启动页进入
            Intent intent = defaultSplashJump(context);
            toJumpAct(context, intent);
        }
    }

    /**
     * JPush格式的推送处理。
     * @see #NotificationToDoMpJPushData(Context, JPushMpRsBean)
     * @param context 上下文
     * @param postscript 推送数据
     */
    private void NotificationToDoJPushData(Context context, JPush postscript) {
        if(null == postscript){
            return;
        }
        // A running main page routes the push at once through JPushRouter; otherwise the splash
        // page is opened and the push is kept in JPushData.
        if(MainAutoActivity.running){//首页是否正在运行
            JPushRouter.handlePushData(context,postscript);//跳转页面
        }else{//首页未运行时先进入启动页，并保存推送数据
            Intent intent = defaultSplashJump(context);
            toJumpAct(context, intent);
            JPushData.getInstance().setJPushDataBean(postscript);
           }
    }

    private Intent defaultSplashJump(Context context){
        Intent intent = new Intent(context,SplashActivity.class);
        // Unlike defaultJump, this targets SplashActivity directly, without the launcher action or
        // category, and sets only CLEAR_TOP.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
}
