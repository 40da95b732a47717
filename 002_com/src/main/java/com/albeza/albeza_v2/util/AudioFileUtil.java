package com.albeza.albeza_v2.util;

import com.albeza.albeza_v2.App;

import java.io.File;

/**
 * Where a downloaded announcement is kept: one file in the app's cache, replaced by each download.
 */
public class AudioFileUtil {

    public static String getAudioFilePath() {
        return new File(App.getAppContext().getCacheDir(), "broadcast_audio.mp3").getPath();
    }
}
