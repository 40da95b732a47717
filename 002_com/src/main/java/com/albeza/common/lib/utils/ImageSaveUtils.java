/*
 * Renders a laid-out view into a bitmap, writes it as a timestamped PNG in the public Pictures
 * folder, broadcasts a media scan for it, and reports the file or a failure through SaveCallback
 * on the calling thread.
 */
package com.albeza.common.lib.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves what a view shows as a picture in the album (Pictures folder) and tells the media library.
 */
public class ImageSaveUtils {

    public interface SaveCallback {
        void onSaved(File pictureFile);

        void onFailed(String errMsg);
    }

    /** Draws the view on a white background and saves it as a PNG. */
    public static void saveView(Context context, View view, SaveCallback callback) {
        // A view not yet laid out has zero size, and Bitmap.createBitmap throws for a zero
        // dimension, so this fails early instead.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            callback.onFailed("保存失败");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filling first keeps transparent parts of the view from being saved as transparent
        // pixels.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".png");
        try {
            // The mkdirs result is not checked; a folder that cannot be made shows up as the
            // IOException from opening the stream.
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (IOException e) {
            callback.onFailed("保存失败");
            return;
        }
        // The scan broadcast lets gallery apps list the new file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        callback.onSaved(file);
    }
}
