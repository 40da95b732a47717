/*
 * Test screen whose buttons change the normal, pressed, disabled, stroke and text colors of
 * CustomButton views. Two other buttons turn fixed JSON push payloads into a JPushMpRsBean and,
 * when broadcastStatus is "1", start AudioPlayExplayerService with the raw JSON under "data". It
 * also has helpers that build raw resource URIs and an ExoPlayer data source factory. A QR decode
 * runs on a background AsyncTask that reports back through handleQrResult on the UI thread.
 */
package com.albeza.albeza_v2.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.bean.JPushMpRsBean;
import com.albeza.albeza_v2.receiver.AudioPlayExplayerService;
import com.albeza.albeza_v2.ui.view.CustomButton;
import com.albeza.albeza_v2.util.QrCodeDecoder;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.albeza_v2.tts.TtsPlayer;
import com.orhanobut.logger.Logger;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * Registered with ARouter as "/config/path/b_activity", in the group of the screens beside it. A
 * test screen for CustomButton color setters and for starting the push audio service with fixed
 * payloads.
 */
@Route(path = "/config/path/b_activity")
public class B_Activity extends BaseMvpActivity {
    @Override
    protected int getContentView() {
        return R.layout.activity_b;
    }

    @Override
    protected String setTitle() {
        return "测试自定义按钮变色";
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void initData() {


    }

    /**
     * ButterKnife binds these fields from the activity_b layout ids, so each id must exist in that
     * layout.
     */
    @BindView(R.id.btn_green)
    Button btnGreen;
    @BindView(R.id.btn_red)
    Button btnRed;
    @BindView(R.id.btn_sta_round)
    CustomButton btnStaRound;
    @BindView(R.id.btn_normalBackgroundColor)
    Button btnNormalBackgroundColor;
    @BindView(R.id.btn_pressedBackgroundColor)
    Button btnPressedBackgroundColor;
    @BindView(R.id.btn_unableBackgroundColor)
    Button btnUnableBackgroundColor;
    @BindView(R.id.stroke_test)
    CustomButton stroke_test;
    @BindView(R.id.stroke_test2)
    CustomButton stroke_test2;

    @Override
    protected void eventOnClick() {
    }

    /**
     * One handler serves every listed id. btn_normal_one and btn_normal_two have no bound fields
     * but still send their clicks here.
     */
    @OnClick({R.id.btn_green, R.id.btn_normalBackgroundColor, R.id.btn_red, R.id.btn_unableBackgroundColor, R.id.btn_pressedBackgroundColor
            , R.id.btn_normal_one, R.id.btn_normal_two, R.id.btn_sta_round,
            R.id.stroke_test,R.id.stroke_test2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_normal_one:
                try {
                    // A fixed transSuccess payload with broadcastStatus "1" and an empty audioUrl.
                    // Traced through the code, the status check passes and the service is started.
                    String msg = "{\"pushType\":\"transSuccess\",\"transType\":\"weixin\",\"broadcastStatus\":\"1\",\"transAmount\":\"56.78\",\"audioUrl\":\"\"}";
                    JSONObject jsonObject = new JSONObject(msg);
                    // The JSON round trip checks that the text parses and maps to the bean. The
                    // service still receives the original string, not the bean.
                    JPushMpRsBean mJmJPushMpRsBeanPush = new Gson().fromJson(jsonObject.toString(), JPushMpRsBean.class);
                    Logger.d( "PushMessageReceiver========mJmJPushMpRsBeanPush:" + new Gson().toJson(mJmJPushMpRsBeanPush));

                    if (mJmJPushMpRsBeanPush != null && "1".equals(mJmJPushMpRsBeanPush.getBroadcastStatus())) {
                        if ( !TextUtils.isEmpty(msg) ){
                            //当推送语音开关打开 并且 推送播报语音不为空时，
                            //调用系统播报
                            Intent service = new Intent(this, AudioPlayExplayerService.class);
                            service.putExtra("data", msg);
                            startService(service);
                        }
                    }
                } catch (Exception e) {} break;
            case R.id.btn_normal_two:
                try {
                    // Same flow as above with a transCancel payload whose audioUrl is set, so the
                    // service receives a payload that carries an audio address.
                    String msg2 = "{\"pushType\":\"transCancel\",\"transType\":\"ylcode\",\"broadcastStatus\":\"1\",\"transAmount\":\"567.89\",\"audioUrl\":\"http://audio.example/resources/media/coin.mp3\"}";

                    JSONObject jsonObject = new JSONObject(msg2);
                    JPushMpRsBean mJmJPushMpRsBeanPush = new Gson().fromJson(jsonObject.toString(), JPushMpRsBean.class);
                    Logger.d( "PushMessageReceiver========mJmJPushMpRsBeanPush:" + new Gson().toJson(mJmJPushMpRsBeanPush));

                    if (mJmJPushMpRsBeanPush != null && "1".equals(mJmJPushMpRsBeanPush.getBroadcastStatus())) {
                        if ( !TextUtils.isEmpty(msg2) ){
                            //当推送语音开关打开 并且 推送播报语音不为空时，
                            //调用系统播报
                            Intent service = new Intent(this, AudioPlayExplayerService.class);
                            service.putExtra("data", msg2);
                            startService(service);
                        }
                    }
                } catch (Exception e) {} break;
            // This button recolors stroke_test, not the btnGreen button itself.
            case R.id.btn_green:
                stroke_test.setNormalBackgroundColor(mContext.getResources().getColor(R.color.color_ED4244));
                stroke_test.setPressedBackgroundColor(mContext.getResources().getColor(R.color.color_FF9C39));
                break;
            case R.id.btn_normalBackgroundColor:
                // Changes only the normal background, so any pressed color set earlier stays as it
                // was.
                btnStaRound.setNormalBackgroundColor(mContext.getResources().getColor(R.color.color_ED4244));
                break;
            case R.id.btn_red:
                btnStaRound.setNormalBackgroundColor(mContext.getResources().getColor(R.color.color_ED4244));
                btnStaRound.setPressedBackgroundColor(mContext.getResources().getColor(R.color.color_FF9C39));
                break;
            case R.id.btn_pressedBackgroundColor:
                btnStaRound.setPressedBackgroundColor(mContext.getResources().getColor(R.color.color_FF9C39));
                break;
            case R.id.btn_unableBackgroundColor:
                btnStaRound.setUnableBackgroundColor(mContext.getResources().getColor(R.color.color_333333));
                break;
            // These two cases are mirror images. Each gives one stroke button a colored stroke and
            // text, and gives the other the F3F4F9 fill and stroke with 48526A text.
            case R.id.stroke_test://切主色
                stroke_test.setNormalStrokeColor(mContext.getResources().getColor(R.color.unify_bg_bt));
                stroke_test.setNormalTextColor(mContext.getResources().getColor(R.color.unify_bg_bt));
                stroke_test2.setNormalStrokeColor(mContext.getResources().getColor(R.color.color_F3F4F9));
                stroke_test2.setNormalTextColor(mContext.getResources().getColor(R.color.color_48526A));
                stroke_test2.setNormalBackgroundColor(mContext.getResources().getColor(R.color.color_F3F4F9));
                break;
            case R.id.stroke_test2://切默认
                stroke_test2.setNormalStrokeColor(mContext.getResources().getColor(R.color.colorPrimary));
                stroke_test2.setNormalTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                stroke_test.setNormalStrokeColor(mContext.getResources().getColor(R.color.color_F3F4F9));
                stroke_test.setNormalTextColor(mContext.getResources().getColor(R.color.color_48526A));
                stroke_test.setNormalBackgroundColor(mContext.getResources().getColor(R.color.color_F3F4F9));
                break;
        }

    }


    private DataSource.Factory buildDataSourceFactory(Context context, TransferListener bandwidthMeter) {
        // The user agent is built from the app_name string, and bandwidthMeter is passed as the
        // transfer listener for each data source created.
        return new DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getString(me.jessyan.autosize.R.string.app_name)), bandwidthMeter);
    }

    /**
     * 构建指向 raw 资源的 Uri
     */
    public static Uri buildRawResourceUri(Context context, int rawResourceId) {
        return Uri.parse("android.resource://" + context.getPackageName() +
                '/' + rawResourceId);
    }

    /**
     * 打开 raw 资源并返回其 Uri
     */
    public static Uri getRawResourceUri(Context context, int rawResourceId) {
        // Delegates entirely to TtsPlayer.getRawUri.
        return TtsPlayer.getRawUri(context, rawResourceId);
    }

    private void decodeQrCode(final String path) {
        // The path goes both to the constructor and to execute. doInBackground reads the
        // constructor's copy and ignores the params.
        new QrDecodeTask(this, path).execute(path);
    }

    public void handleQrResult(String result) {
        // A null result means no QR code was read from the image, so the user sees an error. Any
        // other text goes to processQrResult.
        if (result == null) {
            showError("该图片无法识别二维码");
        } else {
            processQrResult(result);
        }
    }

    private void processQrResult(String result) {


    }

    /**
     * Being static, the task holds no implicit reference to the activity. The WeakReference lets
     * the activity be collected while decoding runs.
     */
    static class QrDecodeTask extends AsyncTask<String, Object, String> {
        private WeakReference<Activity> activityRef;
        private String imagePath;

        public QrDecodeTask(Activity activity, String imagePath) {
            this.activityRef = new WeakReference<>(activity);
            this.imagePath = imagePath;
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs on a background thread. The result is passed to onPostExecute on the UI thread.
            return QrCodeDecoder.decode(imagePath);
        }

        @Override
        protected void onPostExecute(String decoded) {
            super.onPostExecute(decoded);
            Activity activity = activityRef.get();
            // A collected reference returns null and fails the instanceof check. A finishing
            // activity is skipped as well, so no result reaches a screen that is closing.
            if (activity instanceof B_Activity && !activity.isFinishing()) {
                ((B_Activity) activity).handleQrResult(decoded);
            }


        }
    }
}
