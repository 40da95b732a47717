/*
 * Downloads one image with OkHttp on a new background thread, writes it into the public Pictures
 * directory, asks the media scanner to index it, and reports the file path or an error text on the
 * main thread. Callers build it through with(context), setImageUrl and setCallback, then call
 * save. Each call to save starts a fresh download into a new timestamped file.
 */
package com.albeza.albeza_v2.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载网络图片保存到相册目录(Pictures), 并通知媒体库; 结果在主线程回调
 */
public class ImageSaver {

    private final Context context;
    private final String imageUrl;
    private final ImageSaverCallback callback;

    private ImageSaver(Builder builder) {
        this.context = builder.context;
        this.imageUrl = builder.imageUrl;
        this.callback = builder.callback;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public interface ImageSaverCallback {
        void onFailed(String errmsg);

        void onSuccess(String filePath);
    }

    public static class Builder {
        private final Context context;
        private String imageUrl;
        private ImageSaverCallback callback;

        Builder(Context context) {
            // Keeps the application context, so the background thread does not hold on to an
            // activity.
            this.context = context.getApplicationContext();
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setCallback(ImageSaverCallback callback) {
            this.callback = callback;
            return this;
        }

        public ImageSaver build() {
            return new ImageSaver(this);
        }
    }

    /**
     * 开始下载并保存
     */
    public void save() {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String error = null;
                String path = null;
                Response response = null;
                try {
                    response = new OkHttpClient().newCall(new Request.Builder().url(imageUrl).build()).execute();
                    // A status outside 2xx or a missing body counts as a failed download.
                    if (!response.isSuccessful() || response.body() == null) {
                        error = "图片下载失败";
                    } else {
                        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                        // If the directory cannot be made, the FileOutputStream below throws and
                        // the catch reports a save failure.
                        dir.mkdirs();
                        // Named by the current time in milliseconds, with a .jpg suffix whatever
                        // the image's actual format.
                        File file = new File(dir, System.currentTimeMillis() + ".jpg");
                        InputStream in = response.body().byteStream();
                        FileOutputStream out = new FileOutputStream(file);
                        try {
                            byte[] buffer = new byte[8192];
                            int len;
                            while ((len = in.read(buffer)) != -1) {
                                out.write(buffer, 0, len);
                            }
                        } finally {
                            // Both streams close even if copying fails; the exception still
                            // reaches the catch below.
                            out.close();
                            in.close();
                        }
                        // Tells the media scanner about the file so that it shows up in the
                        // gallery.
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                        path = file.getAbsolutePath();
                    }
                } catch (Exception e) {
                    // Any exception in the try, including a URL the request builder rejects, ends
                    // here with one generic message.
                    error = "图片保存失败";
                } finally {
                    if (response != null) response.close();
                }
                final String finalError = error;
                final String finalPath = path;
                // Callbacks run on the main thread so they may touch views; if no callback is set,
                // the result is dropped.
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) return;
                        if (finalError != null) {
                            callback.onFailed(finalError);
                        } else {
                            callback.onSuccess(finalPath);
                        }
                    }
                });
            }
        }).start();
    }
}
