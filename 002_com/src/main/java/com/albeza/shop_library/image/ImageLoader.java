/*
 * Fetches pictures over HTTP with one shared OkHttp client, decodes them on a two-thread pool, and
 * hands each bitmap to the main thread through a Handler. The URL stored as the view's tag links
 * the request to the view: the final set happens only while the tag still equals that URL, so a
 * view reused for another URL keeps the newer picture. Calling load before init fails, because the
 * executor is still null.
 */
package com.albeza.shop_library.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads pictures from URLs into ImageViews: downloads on a background thread, decodes, and sets
 * the bitmap on the main thread if the view still waits for that URL. {@link #init} must run first
 * (SplashActivity does it).
 */
public class ImageLoader {

    private static OkHttpClient client;
    private static ExecutorService executor;
    private static Handler mainHandler;

    public static void init(Context context) {
        client = new OkHttpClient();
        // At most two downloads run at once; later requests queue in order.
        executor = Executors.newFixedThreadPool(2);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void load(String url, ImageView imageView) {
        loadImage(url, imageView, 0, 0);
    }

    /**
     * Loads the picture scaled down to about width x height pixels; 0, 0 keeps its own size. An
     * empty URL loads nothing.
     */
    public static void loadImage(final String url, final ImageView imageView, final int width, final int height) {
        // Returning here leaves the view's old tag in place, so an earlier pending load for it can
        // still land.
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        imageView.setTag(url);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url, width, height);
                // A failed download or undecodable data leaves whatever the view shows now.
                if (bitmap == null) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (url.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap download(String url, int width, int height) {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            byte[] bytes = response.body().bytes();
            BitmapFactory.Options options = new BitmapFactory.Options();
            if (width > 0 && height > 0) {
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                int sample = 1;
                // Doubles the sample while the halved size still covers the target. For a 1000x800
                // picture and a 200x150 target this gives 2 (500x400), then 4 (250x200), and stops
                // before 8 (125x100), so the picture never shrinks below the request.
                while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                    sample *= 2;
                }
                options.inJustDecodeBounds = false;
                options.inSampleSize = sample;
            }
            // BitmapFactory returns null for bytes it cannot decode, which loadImage treats like a
            // failed download.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
