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

import androidx.annotation.ai;

import com.albeza.albeza_v2.push.receiver.PushMessageReceiver;
import com.albeza.albeza_v2.util.AudioFileUtil;
import com.albeza.albeza_v2.util.AudioNameUtil;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.f.a.j;
import com.google.android.exoplayer2.h.ac;
import com.google.android.exoplayer2.h.m;
import com.google.android.exoplayer2.h.o;
import com.google.android.exoplayer2.h.q_2;
import com.google.android.exoplayer2.i.af;

import f.ae;
import f.z;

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

/**
 * Speaks pushed payment amounts from raw clips with MediaPlayer, one message at a time, and queues
 * the rest.
 */
public class AudioPlayService extends Service {
    private static final String TAG = PushMessageReceiver.class.getSimpleName();

    private MediaPlayer mediaPlayer = null;
    private int currentIndex = 0;
    private List<String> amounts = new ArrayList<String>();
    private List<String> pushTypes = new ArrayList<String>();
    private List<String> transTypes = new ArrayList<String>();
    private List<String> audioNames;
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
                    // Only messages with no audioUrl and broadcastStatus "1" are queued here. All
                    // others are ignored.
                    if (TextUtils.isEmpty(audioUrl) && "1".equals(broadcastStatus)) {
                        // The three lists are filled together so that one index names one message.
                        // Every removal must touch all three.
                        amounts.add(amount);
                        pushTypes.add(pushType);
                        transTypes.add(transType);

                        j.a( "moneyList.size: " + amounts.size());
                        // While a message is playing, a new one only waits in the lists. The
                        // completion handler starts it later.
                        if (amounts.size() > 0 && !playing) {
                            prepareAudioQueue();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    j.a( "parseMessage" + "========" + "e.printStackTrace():" + e.toString());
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
        audioNames = AudioNameUtil.toAudioNames(amounts.get(0), "");
        String pushtype = pushTypes.get(0);
        String transType = transTypes.get(0);
        // Here the pushType field selects success or cancel and the transType field selects the
        // channel clip. For example, pushType transSuccess with transType weixin gives weixin01,
        // the amount clips, then yuan.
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

    /**
     * Plays audioNames[currentIndex] with a fresh MediaPlayer for each clip. Each completion
     * starts the next clip, so the clips chain through callbacks rather than a loop.
     */
    private void playCurrent() {
        String audioName = audioNames.get(currentIndex);
        final int resId = getResources().getIdentifier(audioName, "raw", getPackageName());
        j.a( "playVideo" + " 1:" + resId);
        // MediaPlayer.create returns null when the resource cannot be played, e.g. for id 0 from
        // an unknown name.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), resId);
        mediaPlayer.setLooping(false);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                j.a( "playVideo" + "2:" + resId);
                currentIndex++;
                // After the last clip the index returns to 0 for the next message. The head entry
                // leaves all three lists before the next message is prepared.
                if (currentIndex >= audioNames.size()) {
                    currentIndex = 0;
                    playing = false;
                    mediaPlayer.reset();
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

    private com.google.android.exoplayer2.h.j.a_2 buildDataSourceFactory(Context context, o listener) {
        return new q_2(context, af.a(context, context.getString(R.string.app_name)), listener);
    }

    public static Uri getRawResourceUri(Context context, int resId) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resId);
    }

    public static Uri getRawResourceUriForPlayer(Context context, int resId) {
        m dataSpec = new m(ac.a(resId));
        ac dataSource = new ac(context);
        try {
            dataSource.a(dataSpec);
        } catch (ac.a_2 e) {
            e.printStackTrace();
        }
        return dataSource.b();
    }

    @Override
    @ai
    public IBinder onBind(Intent intent) {
        j.a("onBind()");
        return null;
    }

    @Override
    public void onDestroy() {
        j.a("onBind()");
        // mediaPlayer is set in onCreate, so it is not null here.
        mediaPlayer.stop();
        super.onDestroy();
    }

    private void downloadFile(String audioUrl) {
        j.a("========" + "toDownloadFile" + " audioUrl:" + audioUrl);
        // 下载广播文件，并播放
        new Thread() {
            @Override
            public void run() {
                try {
                    final String path = audioUrl;
                    ae response = executeRequest(path, path);

                    try {

                        if (response.d()) {
                            // The saved file is played only when the whole body was written.
                            boolean isCompelte = saveResponseToFile(response.h());
                            Log.d(TAG, "下载成功");
                            if (isCompelte) {
                                playUrl(AudioFileUtil.getAudioFilePath());
                            }
                        }
                    } catch (Exception e) {
                        Log.d(TAG, "下载失败");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private ae executeRequest(String url, Object tag) throws IOException {
        z.a_2 builder = new z.a_2();
        builder.a(30L, TimeUnit.SECONDS);
        builder.b(30L, TimeUnit.SECONDS);
        builder.c(30L, TimeUnit.SECONDS);
        builder.c(false);
        z client = builder.c();

        f.ac request = new f.ac.a_2()
                .a(tag)
                .a(url)
                .d();

        return client.a(request).b();
    }

    /**
     * Copies the body in 4096-byte chunks to the single path from AudioFileUtil, overwriting any
     * earlier download. Any read, write or close failure returns false.
     */
    private boolean saveResponseToFile(f.af body){
        try {
            InputStream inputStream = null;
            OutputStream outputStream = null;
            File file =new File(AudioFileUtil.getAudioFilePath());
            try {
                byte[] fileReader = new byte[4096];
                // contentLength is -1 when the size is unknown. It is used only in the log line.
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
