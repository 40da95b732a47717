/*
 * Plays payment voice prompts one request at a time through the shared player obtained from
 * VideoPlayerManager. The public speak methods wrap their input in a TtsRequest and hand it to
 * playRequest. playRequest either queues the payload URI for direct playback or asks
 * TtsSegmentBuilder for raw resource names and queues them as one concatenated source. Work runs
 * on a single background thread. Each play method holds the instance lock, registers a listener,
 * prepares the player and blocks on a latch until playback ends or fails, then removes the
 * listener, so the next request starts only after the previous one finished.
 */
package com.albeza.albeza_v2.tts;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.albeza.albeza_v2.util.VideoPlayerManager;
import com.orhanobut.logger.Logger;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TtsPlayer {
    /**
     * Kept from the first getInstance call; contexts passed in later calls are ignored.
     */
    private Context context;
    //双重校验锁
    private static volatile TtsPlayer instance;
    /**
     * One worker thread, so queued requests play in submission order.
     */
    private ExecutorService executor;

    private TtsPlayer(Context context) {
        this.context = context;
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Double-checked creation: the volatile field lets the unsynchronized first check see a fully
     * built instance, and the class lock ensures only one instance is created when threads race.
     */
    public static TtsPlayer getInstance(Context context) {

        if (instance == null) {
            synchronized (TtsPlayer.class) {
                if (instance == null) {
                    instance = new TtsPlayer(context);
                }
            }
        }
        return instance;
    }


    public void speak(PayInfo payInfo) {
        speak(payInfo, false);
    }

    /**
     * Builds a request carrying only the PayInfo, so playRequest routes on its payload and
     * TtsSegmentBuilder reads status, channel and amount from it.
     */
    public void speak(PayInfo payInfo, boolean isSpeakSameAmount) {
        playRequest(new TtsRequest.Builder().setInfo(payInfo).build());
    }

    /**
     * With no PayInfo, TtsSegmentBuilder takes its amount-only path. The amount, normalised by
     * Builder.setAmount, becomes clip names followed by the yuan clip.
     */
    public void speakAmount(String amount, boolean isSpeakSameAmount) {
        playRequest(new TtsRequest.Builder().setType(TtsConstants.SUCCESS_NAME).setAmount(amount).setUnit(TtsConstants.YUAN_NAME).setFlag(isSpeakSameAmount).build());
    }

    public void speakRequest(TtsRequest request) {
        playRequest(request);
    }

    /**
     * Runs on the caller's thread and only decides the route and queues work. Any exception while
     * building segments or submitting is caught and dropped, so that request is skipped without
     * notice to the caller.
     */
    private void playRequest(TtsRequest request) {
        try {
            if (request.getInfo() != null && !TextUtils.isEmpty(request.getInfo().getPayload())) {
                executor.execute(() -> playUrl(request));
            } else {
                // Clip names are computed before queuing; a null or empty list queues nothing.
                List nameList = TtsSegmentBuilder.buildSegments(request);
                if (nameList == null || nameList.isEmpty()) {
                    return;
                }
                Logger.d("================executeStart:getTransAmount::" + (request.getInfo() == null ? null : request.getInfo().getAmount()));
                executor.execute(() -> playClips(nameList));
            }
        } catch (Exception e) {

        }

    }

    private void playUrl(TtsRequest request) {
        playUrlAndWait(request);
    }

    private void playClips(List nameList) {
        playClipsAndWait(nameList);
    }

    /**
     * Builds one concatenated source from the clip names and blocks until it has played to the end
     * or failed.
     */
    private void playClipsAndWait(List<String> nameList) {
        synchronized (this) {
            // Count of one: released by whichever comes first, the ended state or an error.
            CountDownLatch latch = new CountDownLatch(1);
            com.google.android.exoplayer2.source.ConcatenatingMediaSource dynamicConcatenatingMediaSource = new com.google.android.exoplayer2.source.ConcatenatingMediaSource();
            dynamicConcatenatingMediaSource.clear();
            Logger.d("=======ExoplayerData::nameList.size()" + nameList.size());
            for (int i = 0; i < nameList.size(); i++) {
                String assetName = nameList.get(i);
                // Resolves each name to a raw resource id in this app's package; Android returns 0
                // when no such resource exists.
                int appResourceId = context.getResources().getIdentifier(assetName, "raw", context.getPackageName());
                // Inserting at index i keeps clips in list order; for example, a list starting
                // with alipay01 and ending with yuan plays the channel prompt first.
                dynamicConcatenatingMediaSource.addMediaSource(i, new ProgressiveMediaSource.Factory(VideoPlayerManager.getInstance(context).getDataSourceFactory(), VideoPlayerManager.getInstance(context).getExtractorsFactory()).createMediaSource(getRawUri(context, appResourceId)));
            }

            Player.EventListener listener = new Player.EventListener() {
                @Override
                public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
                    Logger.d("=======onTimelineChanged");
                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                    Logger.d("=======onTracksChanged");
                }

                @Override
                public void onLoadingChanged(boolean isLoading) {
                    Logger.d("=======onLoadingChanged");
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    Logger.d("=======onPlayerStateChanged playbackState:" + playbackState);
                    // 4 is Player.STATE_ENDED, reached after the last clip of the concatenation.
                    if (playbackState == 4) {
                        latch.countDown();
                    }
                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {
                    Logger.d("=======onRepeatModeChanged repeatMode:" + repeatMode);
                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                    Logger.d("=======onShuffleModeEnabledChanged shuffleModeEnabled:" + shuffleModeEnabled);
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    Logger.d("=======onPlayerError " + " ");
                    //保证播放完成，发生异常，继续执行
                    latch.countDown();
                }

                @Override
                public void onPositionDiscontinuity(int reason) {
                    Logger.d("=====onPositionDiscontinuity reason:" + reason);
                }


                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                    Logger.d("=======onPlaybackParametersChanged playbackParameters:" + new Gson().toJson(playbackParameters));
                }

                @Override
                public void onSeekProcessed() {
                    Logger.d("======onSeekProcessed :");
                    //使用seek方法后，Exoplayer内部使用，会回掉该方法，暂时未用到
                }
            };
            // The listener is attached before prepare so that no end or error event is missed.
            VideoPlayerManager.getInstance(context).getPlayer().addListener(listener);

            // prepare replaces whatever source the shared player held before; play-when-ready
            // starts playback once it is buffered.
            VideoPlayerManager.getInstance(context).getPlayer().prepare((MediaSource) dynamicConcatenatingMediaSource);
            VideoPlayerManager.getInstance(context).getPlayer().setPlayWhenReady(true);
            try {
                //以下代码的作用是，每次播放完所有音频后才执行下一次播放语音操作
                latch.await();
                // Wakes any thread waiting on this instance's monitor; this is permitted here
                // because the lock is held.
                notifyAll();
            } catch (InterruptedException e) {
                // On interrupt the wait ends early and the listener is still removed below, but
                // playback is not stopped.
                e.printStackTrace();
            }
            // Without removal, each request would leave one more listener on the shared player.
            VideoPlayerManager.getInstance(context).getPlayer().removeListener(listener);
        }
    }

    /**
     * Uses the same waiting scheme as playClipsAndWait, but for a single source built from the
     * payload string.
     */
    private void playUrlAndWait(TtsRequest request) {
        synchronized (this) {
            CountDownLatch latch = new CountDownLatch(1);
            // Used as given; it is not URL-decoded here.
            String url = request.getInfo().getPayload();

            MediaSource videoSource = new ProgressiveMediaSource.Factory(VideoPlayerManager.getInstance(context).getDataSourceFactory(), VideoPlayerManager.getInstance(context).getExtractorsFactory()).createMediaSource(Uri.parse(url));
            // Set before prepare here; either way, playback starts once the source is ready.
            VideoPlayerManager.getInstance(context).getPlayer().setPlayWhenReady(true);
            Player.EventListener listener = new Player.EventListener() {
                @Override
                public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
                    Logger.d("=======onTimelineChanged");
                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                    Logger.d("=======onTracksChanged");
                }

                @Override
                public void onLoadingChanged(boolean isLoading) {
                    Logger.d("=======onLoadingChanged");
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    Logger.d("=======onPlayerStateChanged playbackState:" + playbackState);
                    // 4 is Player.STATE_ENDED.
                    if (playbackState == 4) {
                        latch.countDown();
                    }
                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {
                    Logger.d("=======onRepeatModeChanged repeatMode:" + repeatMode);
                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                    Logger.d("=======onShuffleModeEnabledChanged shuffleModeEnabled:" + shuffleModeEnabled);
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    Logger.d("=======onPlayerError " + " ");
                    // An error also releases the wait, so the worker thread moves on to the next
                    // request.
                    latch.countDown();
                }

                @Override
                public void onPositionDiscontinuity(int reason) {
                    Logger.d("=====onPositionDiscontinuity reason:" + reason);
                }


                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                    Logger.d("=======onPlaybackParametersChanged playbackParameters:" + new Gson().toJson(playbackParameters));
                }

                @Override
                public void onSeekProcessed() {
                    Logger.d("======onSeekProcessed :");
                }
            };
            VideoPlayerManager.getInstance(context).getPlayer().addListener(listener);
            VideoPlayerManager.getInstance(context).getPlayer().prepare(videoSource);
            try {
                //以下代码的作用是，每次播放完所有音频后才执行下一次播放语音操作
                latch.await();
                notifyAll();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            VideoPlayerManager.getInstance(context).getPlayer().removeListener(listener);
        }
    }

    /**
     * Opens the raw resource by id, closes it again and returns the Uri it reported. A failure to
     * open is only printed, and getUri() is still called.
     */
    public static Uri getRawUri(Context context, int rawId) {

        // buildRawResourceUri turns the id into a URI that RawResourceDataSource can open.
        DataSpec dataSpec = new DataSpec(RawResourceDataSource.buildRawResourceUri(rawId));
        RawResourceDataSource rawDataSource = new RawResourceDataSource(context);
        try {
            rawDataSource.open(dataSpec);
        } catch (RawResourceDataSource.RawResourceDataSourceException e) {
            e.printStackTrace();
        }
        Uri uri = rawDataSource.getUri();
        try {
            rawDataSource.close();
        } catch (RawResourceDataSource.RawResourceDataSourceException e) {
            e.printStackTrace();
        }
        return uri;
    }


}
