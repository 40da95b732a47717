/*
 * Turns a pushed payment message into a spoken announcement. onStartCommand parses the JSON in the
 * data extra, taking push field names first and PayInfo names as fallbacks, and for a broadcast
 * status of 1 hands a filled PayInfo to TtsPlayer. A second path plays raw clips through
 * ExoPlayer. There, amounts, transTypes and pushTypes act as parallel queues: prepareAudioQueue
 * expands the head entry into clip names, playQueue joins those clips into one playlist, and the
 * player's end-of-playback callback pops the head and starts the next entry.
 */
package com.albeza.albeza_v2.receiver;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;

import com.albeza.albeza_v2.receiver.PushMessageReceiver;
import com.albeza.albeza_v2.util.AudioNameUtil;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2.util.VideoPlayerManager;
import com.albeza.albeza_v2.tts.PayInfo;
import com.albeza.albeza_v2.tts.TtsPlayer;
import com.orhanobut.logger.Logger;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.gson.Gson;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioPlayExplayerService extends Service {
    private static final String TAG = PushMessageReceiver.class.getSimpleName();

    private int currentIndex = 0;
    /**
     * Parallel queues: index 0 of each describes the same message, so all three must be added to
     * and removed from together.
     */
    private List<String> amounts = new ArrayList<String>();
    private List<String> transTypes = new ArrayList<String>();
    private List<String> pushTypes = new ArrayList<String>();
    private List<String> audioNames;
    /**
     * Set when a queued message starts and cleared when the player reports the end.
     */
    private boolean playing = false;


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String resultData = intent.getStringExtra("data");
            if (!TextUtils.isEmpty(resultData)) {
                try {
                    // A push names the fields transAmount/pushType/transType/broadcastStatus; the
                    // test broadcast screen (C_Activity) sends a PayInfo, whose names are the
                    // fallbacks. optString yields "" for a key missing under both names.
                    JSONObject json = new JSONObject(resultData);
                    // Example: {"amount":"12.5","status":"transSuccess"} has no push names, so
                    // transAmount is 12.5 and pushType is transSuccess, both taken from the
                    // fallbacks.
                    String transAmount = json.optString("transAmount", json.optString("amount"));
                    String amount = MoneyUtils.formatAmount(transAmount);
                    String pushType = json.optString("pushType", json.optString("status"));
                    String transType = json.optString("transType", json.optString("channel"));
                    String broadcastStatus = json.optString("broadcastStatus", json.optString("extra"));
                    String audioUrl = json.optString("audioUrl");
                    // TtsPlayer receives the decoded URL, not the raw one, as the payload.
                    audioUrl = URLDecoder.decode(audioUrl);

                    // Any other status, including a missing one read as an empty string, means
                    // nothing is spoken.
                    if ("1".equals(broadcastStatus)) {
                        // Both branches build the same PayInfo, so the message is spoken whether
                        // or not it carries an audio URL.
                        if (!TextUtils.isEmpty(audioUrl)) {
                            PayInfo info = new PayInfo();
                            info.setAmount(amount);
                            info.setChannel(transType);
                            info.setStatus(pushType);
                            info.setExtra(broadcastStatus);
                            info.setPayload(audioUrl);
                            TtsPlayer.getInstance(getApplicationContext()).speak(info);
                        } else {
                            PayInfo info = new PayInfo();
                            info.setAmount(amount);
                            info.setChannel(transType);
                            info.setStatus(pushType);
                            info.setExtra(broadcastStatus);
                            info.setPayload(audioUrl);
                            TtsPlayer.getInstance(getApplicationContext()).speak(info);
                        }
                    }


                } catch (JSONException | IllegalArgumentException e) {
                    // Malformed JSON or a malformed audioUrl escape is logged and the message is
                    // dropped without being queued.
                    e.printStackTrace();
                    Logger.d( "parseMessage" + "========" + "e.printStackTrace():" + e.toString());
                }
            }
        }
        // Keeps the base Service start mode, which is START_STICKY for apps targeting API 5 or
        // later.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Needs a non-empty queue, since get(0) throws on empty lists. AudioNameUtil supplies the
     * amount's clips; a lead-in goes first and yuan last. Example: transType transSuccess with
     * pushType weixin gives weixin01, the amount clips, yuan, while transCancel gives qx, the
     * amount clips, yuan. A transSuccess with another pushType gets yuan but no lead-in, and any
     * other transType leaves only the amount clips.
     */
    private void prepareAudioQueue() {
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

    /**
     * Joins the clips into one playlist in audioNames order and starts it on the player from
     * VideoPlayerManager, replacing whatever that player had prepared.
     */
    private void playQueue() {
        com.google.android.exoplayer2.source.ConcatenatingMediaSource concatenatingMediaSource = new com.google.android.exoplayer2.source.ConcatenatingMediaSource();
        concatenatingMediaSource.clear();

        Logger.d("=======ExoplayerData::nameList.size()" + audioNames.size());
        for (int i = 0; i < audioNames.size(); i++) {
            String audioName = audioNames.get(i);
            // getIdentifier returns 0 when no raw resource has this name; the source is still
            // built from that id.
            int audioId = getResources().getIdentifier(audioName, "raw", getPackageName());

            MediaSource mediaSource =
                    new ProgressiveMediaSource.Factory(
                            VideoPlayerManager.getInstance(getApplicationContext()).getDataSourceFactory(),
                            VideoPlayerManager.getInstance(getApplicationContext()).getExtractorsFactory())
                            .createMediaSource(getRawResourceUri(getApplicationContext(), audioId));
            concatenatingMediaSource.addMediaSource(i, mediaSource);

        }


        VideoPlayerManager.getInstance(getApplicationContext()).getPlayer().prepare((MediaSource) concatenatingMediaSource);
        VideoPlayerManager.getInstance(getApplicationContext()).getPlayer().setPlayWhenReady(true);
        // Each call adds another listener; only the playback-state callback acts, and the rest
        // just log.
        VideoPlayerManager.getInstance(getApplicationContext()).getPlayer().addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
                Logger.d( "=======onTimelineChanged");
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                Logger.d( "=======onTracksChanged");
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                Logger.d( "=======onLoadingChanged");
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Logger.d( "=======onPlayerStateChanged playbackState:"+playbackState);
                // 4: 播放结束
                if(playbackState==4){
                    playing = false;
                    Logger.d( "=======onPlayerStateChanged 播放完毕 playbackState:"+playbackState);
                    // The size check guards remove(0), which throws on an empty list. The three
                    // queues pop together to stay aligned, and the next message starts only if one
                    // is waiting.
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
            public void onRepeatModeChanged(int repeatMode) {
                Logger.d( "=======onRepeatModeChanged repeatMode:" +repeatMode);
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                Logger.d( "=======onShuffleModeEnabledChanged shuffleModeEnabled:" +shuffleModeEnabled);
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Logger.d( "=======onPlayerError ");
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                Logger.d( "=====onPositionDiscontinuity reason:" +reason);
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                Logger.d( "=======onPlaybackParametersChanged playbackParameters:" +new Gson().toJson(playbackParameters));
            }

            @Override
            public void onSeekProcessed() {
                Logger.d( "======onSeekProcessed :");
            }
        });
    }

    public static Uri getRawResourceUri(Context context, int resId) {
        return TtsPlayer.getRawUri(context, resId);
    }


    @Override
    @androidx.annotation.Nullable
    public IBinder onBind(Intent intent) {
        Logger.d("onBind()");
        return null;
    }

    @Override
    public void onDestroy() {
        Logger.d("onBind()");
        super.onDestroy();
    }
}
