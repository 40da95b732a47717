/*
 * Announces payment pushes by playing raw audio clips one after another with MediaPlayer.
 * onStartCommand parses the JSON in the data extra. When there is no audioUrl and broadcastStatus
 * is 1, it appends the message to the parallel amounts, pushTypes and transTypes queues and starts
 * playback unless a message is already playing. prepareAudioQueue expands the head message into
 * clip names, playCurrent plays them by chaining completion callbacks, and after the last clip the
 * head is popped and the next message begins. A separate path downloads an audio file on a worker
 * thread and plays it from local storage.
 */
package com.albeza.albeza_v2.receiver;

import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.albeza.albeza_v2.receiver.PushMessageReceiver;
import com.albeza.albeza_v2.util.AudioFileUtil;
import com.albeza.albeza_v2.util.AudioNameUtil;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2.tts.TtsPlayer;
import com.orhanobut.logger.Logger;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.R;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioPlayService extends Service {
    private static final String TAG = PushMessageReceiver.class.getSimpleName();

    /**
     * Created in onCreate and replaced for each clip; onDestroy stops and releases the current
     * one.
     */
    private MediaPlayer mediaPlayer = null;
    /**
     * Index in audioNames of the clip now playing; it goes back to 0 after a message's last clip.
     */
    private int currentIndex = 0;
    private List<String> amounts = new ArrayList<String>();
    private List<String> pushTypes = new ArrayList<String>();
    private List<String> transTypes = new ArrayList<String>();
    private List<String> audioNames;
    /**
     * True from prepareAudioQueue until a message's last clip completes, so new messages only
     * queue instead of restarting playback.
     */
    private boolean playing = false;


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String resultData = intent.getStringExtra("data");
            if (!TextUtils.isEmpty(resultData)) {
                try {
                    JSONObject json = new JSONObject(resultData);
                    String transAmount = json.optString("transAmount");
                    String amount = MoneyUtils.formatAmount(transAmount);
                    String pushType = json.optString("pushType");
                    String transType = json.optString("transType");
                    String broadcastStatus = json.optString("broadcastStatus");
                    String audioUrl = json.optString("audioUrl");
                    audioUrl = URLDecoder.decode(audioUrl);
                    // A message carrying its own audioUrl, or any broadcastStatus other than 1, is
                    // neither queued nor played here.
                    if (TextUtils.isEmpty(audioUrl) && "1".equals(broadcastStatus)) {
                        amounts.add(amount);
                        pushTypes.add(pushType);
                        transTypes.add(transType);

                        Logger.d( "moneyList.size: " + amounts.size());
                        if (amounts.size() > 0 && !playing) {
                            prepareAudioQueue();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.d( "parseMessage" + "========" + "e.printStackTrace():" + e.toString());
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayer = new MediaPlayer();
    }

    private void prepareAudioQueue() {
        // Needs a non-empty queue, as get(0) throws otherwise. Here pushType picks success or
        // cancel and transType picks the wallet. pushType transSuccess with transType alipay gives
        // alipay01, the amount clips, yuan, while transCancel gives qx, the amount clips, yuan.
        // currentIndex is already 0 because it is reset after each message.
        audioNames = AudioNameUtil.toAudioNames(amounts.get(0), "");
        String pushtype = pushTypes.get(0);
        String transType = transTypes.get(0);
        if (pushtype.equals("transSuccess")) {
            if (transType.equals("alipay")) {
                audioNames.add(0, "alipay01");
            } else if (transType.equals("weixin")) {
                audioNames.add(0, "weixin01");
            } else if (transType.equals("ylcode")) {
                audioNames.add(0, "ysfpay01");
            }
            audioNames.add("yuan");
        } else if (pushtype.equals("transCancel")) {
            audioNames.add(0, "qx");
            audioNames.add("yuan");
        }
        playing = true;
        playCurrent();
    }

    /**
     * Plays a local file path in a new MediaPlayer with looping off, resetting it on completion;
     * an IOException from setDataSource is only printed.
     */
    private void playUrl(String url) {
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
            // 关闭循环播放
            mediaPlayer.setLooping(false);
            // 开始播放
            mediaPlayer.start();

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mediaPlayer.reset();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void playCurrent() {
        String audioName = audioNames.get(currentIndex);
        final int resId = getResources().getIdentifier(audioName, "raw", getPackageName());
        Logger.d( "playVideo" + " 1:" + resId);
        // The previous clip's player is released first, so only one player at a time holds audio
        // resources.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // MediaPlayer.create returns an already prepared player, so start can follow at once.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), resId);
        mediaPlayer.setLooping(false);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Logger.d( "playVideo" + "2:" + resId);
                // Example: with five names, completions move currentIndex to 1, 2, 3 and 4, each
                // playing the next clip. The fifth completion makes it 5, which ends the message
                // and resets it to 0.
                currentIndex++;
                if (currentIndex >= audioNames.size()) {
                    currentIndex = 0;
                    playing = false;
                    mediaPlayer.reset();
                    // The guard protects remove(0). The three queues pop together, and a waiting
                    // message starts right away.
                    if (amounts.size() > 0) {
                        amounts.remove(0);
                        pushTypes.remove(0);
                        transTypes.remove(0);
                        if (amounts.size() > 0) {
                            prepareAudioQueue();
                        }
                    }
                } else {
                    playCurrent();
                }
            }
        });
    }

    /**
     * ExoPlayer data source factory whose user agent carries the app_name string.
     */
    private com.google.android.exoplayer2.upstream.DataSource.Factory buildDataSourceFactory(Context context, TransferListener listener) {
        return new DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getString(R.string.app_name)), listener);
    }

    public static Uri getRawResourceUri(Context context, int resId) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resId);
    }

    public static Uri getRawResourceUriForPlayer(Context context, int resId) {
        return TtsPlayer.getRawUri(context, resId);
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        Logger.d("onBind()");
        return null;
    }

    @Override
    public void onDestroy() {
        Logger.d("onBind()");
        mediaPlayer.stop();
        mediaPlayer.release();
        super.onDestroy();
    }

    /**
     * Downloads on a new thread because executeRequest blocks, saves to the path from
     * AudioFileUtil, and plays that file once the whole body is written. Failures are only logged,
     * and the response is closed whatever happens after it arrives.
     */
    private void downloadFile(String audioUrl) {
        Logger.d("========" + "toDownloadFile" + " audioUrl:" + audioUrl);
        // 下载广播文件，并播放
        new Thread() {
            @Override
            public void run() {
                try {
                    final String path = audioUrl;
                    Response response = executeRequest(path, path);

                    try {

                        // Any status outside 200 to 299 skips saving and playing.
                        if (response.isSuccessful()) {
                            boolean isCompelte = saveResponseToFile(response.body());
                            Log.d(TAG, "下载成功");
                            if (isCompelte) {
                                playUrl(AudioFileUtil.getAudioFilePath());
                            }
                        }
                    } catch (Exception e) {
                        Log.d(TAG, "下载失败");
                    } finally {
                        response.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Builds a fresh OkHttpClient with 30-second connect, read and write timeouts and no retry on
     * connection failure, then runs the call synchronously on the calling thread.
     */
    private Response executeRequest(String url, Object tag) throws IOException {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        builder.writeTimeout(30L, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(false);
        OkHttpClient client = builder.build();

        okhttp3.Request request = new okhttp3.Request.Builder()
                .tag(tag)
                .url(url)
                .build();

        return client.newCall(request).execute();
    }

    /**
     * Copies the body in 4096-byte chunks, truncating any earlier file at that path, and logs
     * progress; fileSize is -1 when no length is sent. Returns true once everything is written and
     * flushed, and false on any IOException, including one raised while closing the streams.
     */
    private boolean saveResponseToFile(okhttp3.ResponseBody body){
        try {
            InputStream inputStream = null;
            OutputStream outputStream = null;
            File file =new File(AudioFileUtil.getAudioFilePath());
            try {
                byte[] fileReader = new byte[4096];
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);
                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                    fileSizeDownloaded += read;
                    Log.d("writeFileToSDCard", "file download: " + fileSizeDownloaded + " of " + fileSize);
                }
                outputStream.flush();
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

}
