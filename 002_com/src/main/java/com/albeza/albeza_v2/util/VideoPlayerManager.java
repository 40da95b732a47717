package com.albeza.albeza_v2.util;

import android.content.Context;

import com.albeza.albeza_v2_jhmf.R;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

/**
 * The app's one ExoPlayer, with the data source and extractor factories its media sources are
 * built from (local raw clips and announcement URLs alike).
 */
public class VideoPlayerManager {

    private static volatile VideoPlayerManager instance;

    private final SimpleExoPlayer player;
    private final DataSource.Factory dataSourceFactory;
    private final ExtractorsFactory extractorsFactory;

    private VideoPlayerManager(Context context) {
        player = new SimpleExoPlayer.Builder(context).build();
        // The announcement queue drives the player from its own worker thread while events come on
        // the main thread, as ExoPlayer 2.8 allowed; 2.14 would refuse such calls by default.
        player.setThrowsWhenUsingWrongThread(false);
        dataSourceFactory = new DefaultDataSourceFactory(context,
                Util.getUserAgent(context, context.getString(R.string.app_name)));
        extractorsFactory = new DefaultExtractorsFactory();
    }

    /** Created on first use with the application context. */
    public static VideoPlayerManager getInstance(Context context) {
        if (instance == null) {
            synchronized (VideoPlayerManager.class) {
                if (instance == null) {
                    instance = new VideoPlayerManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public DataSource.Factory getDataSourceFactory() {
        return dataSourceFactory;
    }

    public ExtractorsFactory getExtractorsFactory() {
        return extractorsFactory;
    }
}
