/*
 * Reads a QR code either from the camera preview or from an image the user picks, and returns its
 * text to the caller as the "codedContent" extra with RESULT_OK. onResume opens the camera through
 * initCamera once the preview surface exists, either at once or later from surfaceCreated. onPause
 * then quits the CaptureActivityHandler and closes the camera driver, so the handler exists only
 * while the activity is resumed. Camera results arrive in onDecoded, while picked images are
 * decoded by a background DecodeImageTask that calls handleImageResult. Empty results show a toast
 * and ask the handler to restart the preview two seconds later.
 */
package com.albeza.albeza_v2.ui.activity.me;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.albeza_v2.util.AppUtil;
import com.albeza.albeza_v2.util.QrCodeDecoder;
import com.albeza.albeza_v2.zxing.camera.CameraManager;
import com.albeza.albeza_v2.zxing.decoding.CaptureActivityHandler;
import com.albeza.albeza_v2.zxing.decoding.FinishListener;
import com.albeza.albeza_v2.zxing.decoding.InactivityTimer;
import com.albeza.albeza_v2.zxing.view.ViewfinderView;
import com.albeza.albeza_v2_jhmf.R;
import com.orhanobut.logger.Logger;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.Vector;

/**
 * Registered under this ARouter path so other screens can open it by path rather than by class.
 */
@Route(path = "/me/CaptureActivity")
public class CaptureActivity extends BaseMvpActivity implements SurfaceHolder.Callback {
    /**
     * Created in initCamera after the camera opens and nulled in onPause; getHandler() exposes it
     * and restartPreviewDelayed posts to it.
     */
    private CaptureActivityHandler captureHandler;
    private ViewfinderView viewfinderView;
    /**
     * Tracks whether the preview surface exists, so the camera is opened either from onResume or
     * from surfaceCreated for a given surface.
     */
    private boolean hasSurface;
    /**
     * Passed as they are to each new CaptureActivityHandler; onResume sets both back to null.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    public InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    /**
     * Set again on every resume: true only when the ringer mode is normal.
     */
    private boolean playBeep;
    private static final float BEEP_VOLUME = 0.1F;
    private boolean vibrate;
    private static final long VIBRATE_DURATION = 200L;
    /**
     * Request code that onActivityResult matches to recognise the image picker result.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 16;
    private String photoPath;
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rightCenterTitle)
    TextView tvRightCenterTitle;
    @BindView(R.id.tv_rightTitle)
    TextView tvRightTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mer_screen_top_view)
    View merScreenTopView;

    Integer count = 15;
    public int cameraId = 0;
    private static final int DEFAULT_FLAG = 0x0081;


    /**
     * Returns the bundle's "title" entry when it is present and non-empty, otherwise the default
     * title; the casts assume that entry is a String.
     */
    @Override
    protected String setTitle() {
        String title = "扫码";
        if (bundle != null) {
            if (bundle.get("title") != null && !TextUtils.isEmpty((CharSequence) bundle.get("title"))) {
                return (String) bundle.get("title");
            }
        }
        return title;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        // Initialises the CameraManager singleton that initCamera and onPause later reach through
        // CameraManager.get().
        CameraManager.init(getApplication());
        cameraId = 0;
        viewfinderView = (ViewfinderView) this.findViewById(R.id.viewfinder_view);
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        // The right toolbar title is reused as the gallery button; its click is wired in
        // eventOnClick.
        tvRightTitle.setText("相册");
        tvRightTitle.setTextColor(getResColor(R.color.colorPrimary));
        tvRightTitle.setTextSize(18);
    }

    @Override
    public void eventOnClick() {
        tvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openImagePicker();
            }
        });
    }

    /**
     * ACTION_OPEN_DOCUMENT exists only from API 19 (KitKat), so older devices use
     * ACTION_GET_CONTENT; the chosen image comes back to onActivityResult with
     * REQUEST_CODE_PICK_IMAGE.
     */
    private void openImagePicker() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
        } else {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        }
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "选择二维码图片"),
                REQUEST_CODE_PICK_IMAGE);
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    /**
     * The hasSurface check means the camera is opened at most once per surface here, even if this
     * callback fires again.
     */
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }

    }

    /**
     * Cleared so the next onResume installs the callback and waits for a new surface rather than
     * opening the camera on a destroyed one.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * Returns null while the activity is paused or when the camera failed to open.
     */
    public Handler getHandler() {
        return captureHandler;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * The beep plays only if the ringer was normal at the last resume and a player exists;
     * vibration lasts VIBRATE_DURATION, 200 ms.
     */
    private void playBeepAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }

        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }

    }

    /**
     * For a picked image, asks the content resolver for the file path column of the returned URI.
     * If that column holds null, AppUtil.getPathFromUri resolves the path instead. The path is
     * then decoded off the UI thread by DecodeImageTask.
     */
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_PICK_IMAGE) {
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor actualcursor = getContentResolver().query(data.getData(),
                        proj, null, null, null);
                if (actualcursor.moveToFirst() && actualcursor.getColumnIndex(MediaStore.Images.Media.DATA) >= 0) {
                    int actual_image_column_index = actualcursor
                            .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    photoPath = actualcursor.getString(actual_image_column_index);
                    if (photoPath == null) {
                        photoPath = AppUtil.getPathFromUri(getApplicationContext(), data.getData());
                        Log.i("123path  Utils", "" + photoPath);
                    }
                    Log.i("123path", "" + photoPath);
                }
                // Closed whether or not a usable row was found.
                actualcursor.close();

                // execute gets an empty array; the task decodes the path given to its constructor.
                new DecodeImageTask(this, photoPath).execute(new String[0]);
            }
        }

    }

    /**
     * Non-empty text is attached to the activity's own launch intent as "codedContent" and
     * returned with RESULT_OK before finishing. Empty text shows a toast and schedules a preview
     * restart, so camera scanning continues.
     */
    private void handleDecodedText(String codeContent) {
        Logger.d(" codeContent : onResponse = " + codeContent);
        if (!TextUtils.isEmpty(codeContent)) {
            Intent it = getIntent();
            it.putExtra("codedContent", codeContent);
            setResult(Activity.RESULT_OK, it);
            finish();
        } else {
            ToastUtils.show("返回内容为空");
            restartPreviewDelayed();
        }
    }

    /**
     * If every character fits in ISO-8859-1, the characters are turned back into those raw bytes
     * and read again as GB2312, which recovers GB2312 text that had been read as Latin-1. Strings
     * with other characters come back unchanged. The empty initial value is returned only when a
     * charset is unsupported.
     */
    private String decodeGbString(String stringExtra) {
        String finalString = "";
        try {
            if (Charset.forName("ISO-8859-1").newEncoder().canEncode(stringExtra)) {
                finalString = new String(stringExtra.getBytes("ISO-8859-1"), "GB2312");
                Log.i("1234      ISO8859-1", finalString);
                return finalString;
            }

            Log.i("1234      stringExtra", stringExtra);
            return stringExtra;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return finalString;
    }

    /**
     * Receives each camera decode result. It resets the inactivity timer and gives beep or
     * vibration feedback before checking the result. A null barcode bitmap counts as a failed scan
     * and closes the screen; otherwise the text goes to handleDecodedText.
     */
    public void onDecoded(Result result, Bitmap barcode) {
        inactivityTimer.onActivity();
        playBeepAndVibrate();
        if (barcode != null) {
            String resultStr = result.getText().toString();
            handleDecodedText(resultStr);
        } else {
            ToastUtils.show("扫描失败！");
            finish();
        }
    }

    /**
     * Opens camera cameraId on the given surface. An IOException or RuntimeException shows the
     * error dialog and returns before a handler is made. Because onPause nulls captureHandler, a
     * fresh handler is built on each resume.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder, cameraId);
        } catch (IOException ioe) {
            showCameraError();
            return;
        } catch (RuntimeException e) {
            showCameraError();
            return;
        }
        if (captureHandler == null) {
            captureHandler = new CaptureActivityHandler(this, decodeFormats,
                    characterSet);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Camera, beep and vibrate settings are set up again on every resume, matching the teardown
     * done in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SurfaceView surfaceView = (SurfaceView) this.findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // A surface that survived from earlier lets the camera open right away, without waiting
        // for a callback.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the camera
            surfaceHolder.addCallback(this);
            // SURFACE_TYPE_PUSH_BUFFERS only matters on old Android versions, where camera
            // previews need it; newer versions ignore it.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Silent and vibrate ringer modes both turn the beep off.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        vibrate = true;
    }

    /**
     * The handler is shut down before the camera driver is closed. It is nulled so initCamera
     * builds a new one on the next resume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife searches the window's decor view, so the layout must already be set when
        // this runs.
        ButterKnife.bind(this);
    }

    /**
     * Rewinds the player after each beep so the next start() plays from the beginning.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {

        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }

    };

    /**
     * A null result from the image decoder shows an error; any other string, even an empty one,
     * goes to handleScanResult.
     */
    public void handleImageResult(String result) {
        if (result == null) {
            showError("该图片无法识别");
        } else {
            handleScanResult(result);

        }
    }

    /**
     * Same outcome as handleDecodedText, but the empty case shows the unreadable-image message
     * before scheduling a preview restart.
     */
    private void handleScanResult(String codeContent) {
        Logger.d(("======handleResult:" + codeContent));
        Logger.d(" codeContent : onResponse = " + codeContent);
        if (!TextUtils.isEmpty(codeContent)) {
            Intent it = getIntent();
            it.putExtra("codedContent", codeContent);
            setResult(Activity.RESULT_OK, it);
            finish();
        } else {
            ToastUtils.show("该图片无法识别");
            restartPreviewDelayed();
        }
    }

    /**
     * Waits two seconds on a new thread, then sends restart_preview to the handler. The handler is
     * read again after the sleep, so if onPause nulled it in the meantime no message is sent. If
     * there is no handler at call time, no thread is started.
     */
    private void restartPreviewDelayed() {
        if (captureHandler != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                        Handler handler = captureHandler;
                        if (handler != null) {
                            handler.sendEmptyMessage(R.id.restart_preview);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /**
     * Shuts down the inactivity timer created in initView before the base teardown runs.
     */
    @Override
    public void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    /**
     * Both the OK button and cancelling the dialog are handled by a FinishListener on this
     * activity.
     */
    private void showCameraError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(getString(R.string.msg_camera_framework_bug));
        builder.setPositiveButton(R.string.button_ok, new FinishListener(this));
        builder.setOnCancelListener(new FinishListener(this));
        builder.show();
    }

    /**
     * Decodes the image at imagePath on a background thread and hands the text to the activity on
     * the UI thread. The activity is held weakly so a running task does not keep it alive. If the
     * activity is gone by delivery time, the result is dropped.
     */
    static class DecodeImageTask extends AsyncTask {
        private WeakReference<Activity> activityRef;
        private String imagePath;

        @Override
        protected Object doInBackground(Object[] objects) {
            return decodeImage((String[]) objects);
        }

        @Override
        protected void onPostExecute(Object o) {
            deliverResult((String) o);
        }

        public DecodeImageTask(Activity activity, String path) {
            this.activityRef = new WeakReference<Activity>(activity);
            this.imagePath = path;
        }

        /**
         * Decodes the path given to the constructor; the params are not read.
         */
        protected String decodeImage(String... params) {
            CaptureActivity activity = (CaptureActivity) activityRef.get();
            return QrCodeDecoder.decode(this.imagePath);
        }

        /**
         * Called from onPostExecute, so it runs on the UI thread, where handleImageResult may
         * touch views and finish the activity.
         */
        protected void deliverResult(String result) {
            super.onPostExecute(result);
            CaptureActivity activity = (CaptureActivity) activityRef.get();
            if (activity != null) {
                activity.handleImageResult(result);
            }
        }
    }
}
