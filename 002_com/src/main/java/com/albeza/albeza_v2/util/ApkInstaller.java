/*
 * Queues an APK download with the system DownloadManager into the app's external Downloads folder.
 * It then registers a receiver on the application context that waits for that download to complete
 * and opens the installer on the saved file.
 */
package com.albeza.albeza_v2.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.webkit.URLUtil;

/**
 * 下载 apk 并在下载完成后打开安装界面
 */
public class ApkInstaller {

    public static void download(Context context, String url) {
        // Both the receiver and the install activity run on the application context, so they keep
        // working after the calling screen has gone.
        final Context appContext = context.getApplicationContext();
        final DownloadManager manager = (DownloadManager) appContext.getSystemService(Context.DOWNLOAD_SERVICE);
        // The name guessed from the URL both titles the download notification and names the saved
        // file.
        String fileName = URLUtil.guessFileName(url, null, "application/vnd.android.package-archive");
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(fileName);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(appContext, Environment.DIRECTORY_DOWNLOADS, fileName);
        final long downloadId = manager.enqueue(request);

        appContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                // A completion broadcast arrives for every download on the device, so this skips
                // any broadcast whose id is not the one queued above.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return;
                }
                // The receiver unregisters only once its own download is done, so it handles
                // exactly one completion.
                appContext.unregisterReceiver(this);
                Uri apkUri = manager.getUriForDownloadedFile(downloadId);
                // getUriForDownloadedFile returns null when the download produced no file, and in
                // that case no installer is opened.
                if (apkUri == null) {
                    return;
                }
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(apkUri, "application/vnd.android.package-archive");
                // NEW_TASK is required to start an activity from the application context, and the
                // read grant lets the installer open the content Uri.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                appContext.startActivity(install);
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }
}
