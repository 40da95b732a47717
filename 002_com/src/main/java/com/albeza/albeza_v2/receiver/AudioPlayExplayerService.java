package com.albeza.albeza_v2.receiver;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;

import com.albeza.albeza_v2.push.receiver.PushMessageReceiver;
import com.albeza.albeza_v2.util.AudioNameUtil;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2.util.VideoPlayerManager;
import com.albeza.albeza_v2.tts.PayInfo;
import com.albeza.albeza_v2.tts.TtsPlayer;
import com.f.a.j;
import com.google.android.exoplayer2.ai;
import com.google.android.exoplayer2.h.ac;
import com.google.android.exoplayer2.h.m;
import com.google.android.exoplayer2.i_2;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.q_2;
import com.google.android.exoplayer2.source.u;
import com.google.android.exoplayer2.trackselection.g_2;
import com.google.android.exoplayer2.x;
import com.google.android.exoplayer2.z;
import com.google.gson.Gson;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plays the voice prompt for a pushed payment message whose JSON arrives in the "data" extra.
 */
public class AudioPlayExplayerService extends Service {
    private static final String TAG = PushMessageReceiver.class.getSimpleName();

    private int currentIndex = 0;
    private List<String> amounts = new ArrayList<String>();
    private List<String> transTypes = new ArrayList<String>();
    private List<String> pushTypes = new ArrayList<String>();
    private List<String> audioNames;
    private boolean playing = false;


    /**
     * The Service default is returned, so after the process is killed the system may restart the
     * service with a null intent. The null check covers that case.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String resultData = intent.getStringExtra("data");
            if (!TextUtils.isEmpty(resultData)) {
                try {
                    // optString yields "" for a missing key, so absent fields reach PayInfo as
                    // empty strings, never null.
                    JSONObject json = new JSONObject(resultData);
                    String transAmount = json.optString("transAmount");
                    String amount = MoneyUtils.formatAmount(transAmount);
                    String pushType = json.optString("pushType");
                    String transType = json.optString("transType");
                    String broadcastStatus = json.optString("broadcastStatus");
                    String audioUrl = json.optString("audioUrl");
                    audioUrl = URLDecoder.decode(audioUrl);

                    // Only broadcastStatus "1" is spoken. Any other value, or a missing one,
                    // leaves the message unplayed.
                    if ("1".equals(broadcastStatus)) {
                        if (!TextUtils.isEmpty(audioUrl)) {
                            PayInfo info = new PayInfo();
                            info.setAmount(amount);
                            info.setTransType(transType);
                            info.setPushType(pushType);
                            info.setBroadcastStatus(broadcastStatus);
                            info.setAudioUrl(audioUrl);
                            TtsPlayer.getInstance(getApplicationContext()).play(info);
                        } else {
                            PayInfo info = new PayInfo();
                            info.setAmount(amount);
                            info.setTransType(transType);
                            info.setPushType(pushType);
                            info.setBroadcastStatus(broadcastStatus);
                            info.setAudioUrl(audioUrl);
                            TtsPlayer.getInstance(getApplicationContext()).play(info);
                        }
                    }


                } catch (JSONException e) {
                    // Malformed JSON is logged and the message is dropped without being queued.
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
    }

    /**
     * amounts, transTypes and pushTypes are parallel queues, and index 0 is the message being
     * played. All three must hold an entry when this runs.
     */
    private void prepareAudioQueue() {
        // Clip order is the channel prefix, then the amount clips, then "yuan". For example,
        // transSuccess from alipay gives alipay01, the amount clips and yuan, and transCancel
        // gives qx, the amount clips and yuan. transSuccess with another pushType has no prefix,
        // and any other transType plays the amount clips alone.
        audioNames = AudioNameUtil.toAudioNames(amounts.get(0), "");
        String transType = transTypes.get(0);
        String pushType = pushTypes.get(0);
        if (transType.equals("transSuccess")) {
            if (pushType.equals("alipay")) {
                audioNames.add(0, "alipay01");
            } else if (pushType.equals("weixin")) {
                audioNames.add(0, "weixin01");
            } else if (pushType.equals("ylcode")) {
                audioNames.add(0, "ysfpay01");
            }
            audioNames.add("yuan");
        } else if (transType.equals("transCancel")) {
            audioNames.add(0, "qx");
            audioNames.add("yuan");
        }
        playing = true;
        playQueue();
    }

    private void playQueue() {
        // Each name becomes one clip in list order, so the order of audioNames is the playback
        // order.
        com.google.android.exoplayer2.source.j concatenatingMediaSource = new com.google.android.exoplayer2.source.j();
        concatenatingMediaSource.c();

        j.a("=======ExoplayerData::nameList.size()" + audioNames.size());
        for (int i = 0; i < audioNames.size(); i++) {
            String audioName = audioNames.get(i);
            // getIdentifier returns 0 when no raw resource has that name.
            int audioId = getResources().getIdentifier(audioName, "raw", getPackageName());

            q_2 mediaSource =
                    new q_2(
                            getRawResourceUri(getApplicationContext(), audioId),
                            VideoPlayerManager.getInstance(getApplicationContext()).getDataSourceFactory(),
                            VideoPlayerManager.getInstance(getApplicationContext()).getExtractorsFactory(), null, null);
            concatenatingMediaSource.a(i, mediaSource);

        }


        VideoPlayerManager.getInstance(getApplicationContext()).getPlayer().a((u) concatenatingMediaSource);
        VideoPlayerManager.getInstance(getApplicationContext()).getPlayer().a(true);
        VideoPlayerManager.getInstance(getApplicationContext()).getPlayer().a(new z.c_2() {
            @Override
            public void a(ai timeline, Object manifest, int reason) {
                j.a( "=======onTimelineChanged");
            }

            @Override
            public void a(TrackGroupArray trackGroups, g_2 trackSelections) {
                j.a( "=======onTracksChanged");
            }

            @Override
            public void a(boolean isLoading) {
                j.a( "=======onLoadingChanged");
            }

            @Override
            public void a(boolean playWhenReady, int playbackState) {
                j.a( "=======onPlayerStateChanged playbackState:"+playbackState);
                // 4: 播放结束
                if(playbackState==4){
                    playing = false;
                    j.a( "=======onPlayerStateChanged 播放完毕 playbackState:"+playbackState);
                    // On end, the head entry leaves all three lists together so they stay aligned.
                    // The next message starts only if one is still queued.
                    if (amounts.size() > 0) {
                        amounts.remove(0);
                        transTypes.remove(0);
                        pushTypes.remove(0);
                        if (amounts.size() > 0) {
                            prepareAudioQueue();
                        }
                    }
                }

            }

            @Override
            public void a_(int repeatMode) {
                j.a( "=======onRepeatModeChanged repeatMode:" +repeatMode);
            }

            @Override
            public void b(boolean shuffleModeEnabled) {
                j.a( "=======onShuffleModeEnabledChanged shuffleModeEnabled:" +shuffleModeEnabled);
            }

            @Override
            public void a(i_2 error) {
                j.a( "=======onPlayerError ");
            }

            @Override
            public void b(int reason) {
                j.a( "=====onPositionDiscontinuity reason:" +reason);
            }

            @Override
            public void a(x playbackParameters) {
                j.a( "=======onPlaybackParametersChanged playbackParameters:" +new Gson().toJson(playbackParameters));
            }

            @Override
            public void a() {
                j.a( "======onSeekProcessed :");
            }
        });
    }

    /**
     * Opens the raw resource through a data source and returns the URI it reports. An open failure
     * is only printed, and the method still returns.
     */
    public static Uri getRawResourceUri(Context context, int resId) {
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
    @androidx.annotation.ai
    public IBinder onBind(Intent intent) {
        j.a("onBind()");
        return null;
    }

    @Override
    public void onDestroy() {
        j.a("onBind()");
        super.onDestroy();
    }
}
