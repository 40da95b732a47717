/*
 * Test screen for custom payment announcements. The user types an amount, and each of four buttons
 * builds a PayInfo, serialises it with Gson and starts AudioPlayExplayerService with the JSON in
 * the "data" extra. Three buttons report a successful collection on different channels, and the
 * fourth reports a cancelled alipay transaction. The class also holds helpers for resource Uris,
 * an ExoPlayer data-source factory, and an AsyncTask that decodes a QR code from an image file off
 * the UI thread and hands the result back only while the activity is alive.
 */
package com.albeza.albeza_v2.ui.activity.webview;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.tts.PayInfo;
import com.albeza.albeza_v2.util.QrCodeDecoder;
import com.albeza.albeza_v2.receiver.AudioPlayExplayerService;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.albeza_v2.tts.TtsPlayer;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

public class C_Activity extends BaseMvpActivity {
    /**
     * Filled by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.et_input)
    EditText etInput;

    @Override
    protected int getContentView() {
        return R.layout.activity_c;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void eventOnClick() {
    }

    @Override
    protected void initView() {
        // Limits the keyboard to digits with a decimal point, so an amount such as 12.50 can be
        // typed. The text is passed to PayInfo as a string, unparsed.
        etInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

    }

    @Override
    protected String setTitle() {
        return "测试自定义播报";
    }

    @OnClick({R.id.cbt_zfb, R.id.cbt_weixin,R.id.cbt_yunshanfu,R.id.cbt_cancle})
    public void onViewClicked(View view) {
        // Each branch rejects an empty amount with a message before building anything. The
        // branches differ only in channel and status.
        switch (view.getId()) {
            case R.id.cbt_zfb:
                String zfb = etInput.getText().toString();
                if (TextUtils.isEmpty(zfb)) {
                    showError("请输入金额");
                    return;
                }
                PayInfo payInfo = new PayInfo();
                payInfo.setAmount(zfb);
                payInfo.setChannel("alipay");//	收款渠道
                payInfo.setStatus("transSuccess");
                payInfo.setExtra("1");//播报金额的时候， 1 : 播报 0 : 不播报
                payInfo.setPayload("");//	回传字段, 可为空字符串。

                Gson gson = new Gson();
                String jsonString = gson.toJson(payInfo);
                // Extra was just set to "1", and Gson output for a non-null object is never empty,
                // so this check passes and the service is started. The check mirrors the rule that
                // only an extra of 1 triggers an announcement.
                if ("1".equals(payInfo.getExtra()) && !TextUtils.isEmpty(jsonString)) {
                    // Each tap starts the service again with the new payload as JSON.
                    Intent intent = new Intent(this, AudioPlayExplayerService.class);
                    intent.putExtra("data", jsonString);
                    startService(intent);
                }

                break;
            case R.id.cbt_weixin:
                String wx = etInput.getText().toString();
                if (TextUtils.isEmpty(wx)) {
                    showError("请输入金额");
                    return;
                }

                PayInfo payInfox = new PayInfo();
                payInfox.setAmount(wx);
                // Same flow as the alipay button, with the channel set to weixin.
                payInfox.setChannel("weixin");
                payInfox.setStatus("transSuccess");
                payInfox.setExtra("1");//播报金额的时候， 1 : 播报 0 : 不播报
                payInfox.setPayload("");//	回传字段, 可为空字符串。
                Gson gsonx = new Gson();
                String jsonStringx = gsonx.toJson(payInfox);
                if ("1".equals(payInfox.getExtra()) && !TextUtils.isEmpty(jsonStringx)) {
                    Intent intent = new Intent(this, AudioPlayExplayerService.class);
                    intent.putExtra("data", jsonStringx);
                    startService(intent);
                }
                break;
            case R.id.cbt_yunshanfu://云闪付播报
                String ysf = etInput.getText().toString();
                if (TextUtils.isEmpty(ysf)) {
                    showError("请输入金额");
                    return;
                }
                PayInfo payInfoa = new PayInfo();
                payInfoa.setAmount(ysf);
                // Same flow again, with ylcode as this button's channel.
                payInfoa.setChannel("ylcode");
                payInfoa.setStatus("transSuccess");
                payInfoa.setExtra("1");//播报金额的时候， 1 : 播报 0 : 不播报
                payInfoa.setPayload("");//	回传字段, 可为空字符串。
                Gson gsona = new Gson();
                String jsonStringa = gsona.toJson(payInfoa);
                /**
                 * 启动播报服务
                 */
                if ("1".equals(payInfoa.getExtra()) && !TextUtils.isEmpty(jsonStringa)) {
                    Intent intent = new Intent(this, AudioPlayExplayerService.class);
                    intent.putExtra("data", jsonStringa);
                    startService(intent);
                }
                break;
            case R.id.cbt_cancle://取消播报
                String qx = etInput.getText().toString();
                if (TextUtils.isEmpty(qx)) {
                    showError("请输入金额");
                    return;
                }
                PayInfo payInfoc = new PayInfo();
                payInfoc.setAmount(qx);
                payInfoc.setChannel("alipay");
                // The status transCancel, instead of transSuccess, makes this the cancellation
                // announcement. The channel stays alipay.
                payInfoc.setStatus("transCancel");
                payInfoc.setExtra("1");//播报金额的时候， 1 : 播报 0 : 不播报
                payInfoc.setPayload("");//	回传字段, 可为空字符串。
                Gson gsonc = new Gson();
                String jsonStringc = gsonc.toJson(payInfoc);
                /**
                 * 启动播报服务
                 */
                if ("1".equals(payInfoc.getExtra()) && !TextUtils.isEmpty(jsonStringc)) {
                    Intent intent = new Intent(this, AudioPlayExplayerService.class);
                    intent.putExtra("data", jsonStringc);
                    startService(intent);
                }
                break;
        }
    }


    private DataSource.Factory createDataSourceFactory(Context context, TransferListener transferListener) {
        // Builds the user agent from the app name string and forwards the listener, so transfers
        // through the created sources are reported to it.
        return new DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getString(me.jessyan.autosize.R.string.app_name)), transferListener);
    }


    public static Uri getResourceUri(Context context, int sourceId) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + context.getPackageName() + "/" + sourceId);
    }


    /**
     * 以Uri访问 raw 资源
     *
     * @param ctx
     * @param rawResId
     * @return
     */
    public static Uri getRawResourceUri(Context ctx, int rawResId) {
        // Delegates to TtsPlayer.getRawUri, so the Uri format is whatever that method builds.
        return TtsPlayer.getRawUri(ctx, rawResId);
    }

    /**
     * 异步解析二维码
     */
    private void decodeQrAsync(String stringFilePath) {
        // The path goes both to the constructor and to execute, but decoding uses the copy given
        // to the constructor.
        new QrDecodeTask(this, stringFilePath).execute(stringFilePath);
    }

    /**
     * 二维码解析任务,防止UI阻塞
     */
    static class QrDecodeTask extends AsyncTask<String, Integer, String> {

        /**
         * 避免内存泄漏
         */
        private WeakReference<Activity> activityRef;
        /**
         * 图片路径
         */
        private String imageSource;

        public QrDecodeTask(Activity activity, String imageSource) {
            this.activityRef = new WeakReference<>(activity);
            this.imageSource = imageSource;
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs on a background thread, so decoding a large image does not block the UI.
            return decodeImage(params);
        }

        @Override
        protected void onPostExecute(String qrResult) {
            // Runs on the UI thread after decoding, so the result may safely update views.
            onDecodeFinished(qrResult);
        }

        /**
         * 解析图片中的二维码
         */
        protected String decodeImage(String... params) {
            return QrCodeDecoder.decode(imageSource);
        }

        protected void onDecodeFinished(String qrResult) {
            super.onPostExecute(qrResult);
            Activity activity = activityRef.get();
            // The result is dropped if the activity has been collected, is of another type, or is
            // finishing.
            if (activity instanceof C_Activity && !activity.isFinishing()) {
                ((C_Activity) activity).onQrDecoded(qrResult);
            }
        }
    }

    /**
     * 二维码识别结果
     */
    public void onQrDecoded(String qrResult) {
        // A null result shows the failure message. Any non-null string, even an empty one, goes to
        // showQrResult.
        if (qrResult == null) {
            showError("该图片无法识别二维码");
        } else {
            showQrResult(qrResult);
        }
    }

    private void showQrResult(String qrResult) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding here fills etInput and installs the four button handlers through
        // C_Activity_ViewBinding.
        ButterKnife.bind(this);
    }

}
