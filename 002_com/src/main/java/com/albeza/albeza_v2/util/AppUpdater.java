/*
 * Copies a Builder's settings into final fields and drives up to two CommonCustomDialog prompts
 * from them. The positive button of show runs startDownload. That method either launches an
 * ACTION_VIEW intent and then reports onConfirm, or, on ActivityNotFoundException, shows the retry
 * prompt. The negative buttons and Back on the offer all go through cancel, so the cancel listener
 * is reached from one place. The retry button only notifies, and nothing restarts the download
 * until the caller calls resumeDownload.
 */
package com.albeza.albeza_v2.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.albeza.albeza_v2.ui.view.CommonCustomDialog;

/**
 * Offers a new app version: a dialog with the version notes, "立即更新" and "取消". Updating hands
 * the download URL to the system (ACTION_VIEW: browser or download manager fetch and install the
 * APK) and then reports onConfirm. When no app can take the URL, a second dialog offers "重试"
 * (onRetry; the caller then calls {@link #resumeDownload}) or "取消" (onCancel). Cancelling the
 * first dialog, by button or, when cancelable, by Back, reports onCancel. Update type "2" is a
 * forced update; what that means is left to the listeners.
 */
public class AppUpdater {

    private final Context context;
    /**
     * This value is only stored and read back through getUpdateType, and no code here branches on
     * it.
     */
    private final String updateType;
    /**
     * This applies to the offer dialog only, because the retry dialog is always non-cancelable.
     */
    private final boolean cancelable;
    private final String downloadUrl;
    private final String updateDesc;
    private final OnUpdateConfirmListener confirmListener;
    private final OnUpdateRetryListener retryListener;
    private final OnUpdateCancelListener cancelListener;

    private AppUpdater(Builder builder) {
        this.context = builder.context;
        this.updateType = builder.updateType;
        this.cancelable = builder.cancelable;
        this.downloadUrl = builder.downloadUrl;
        this.updateDesc = builder.updateDesc;
        this.confirmListener = builder.confirmListener;
        this.retryListener = builder.retryListener;
        this.cancelListener = builder.cancelListener;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public String getUpdateType() {
        return updateType;
    }

    /** Shows the update offer. */
    public void show() {
        CommonCustomDialog dialog = CommonCustomDialog.with(context)
                .setTitles("发现新版本")
                .setMessage(updateDesc)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancel();
                    }
                })
                .setPositiveButton("立即更新", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The stored context may not be an Activity, which is why startDownload
                        // checks for one.
                        startDownload(context);
                    }
                });
        dialog.setCancelable(cancelable);
        // Taps outside never close the offer, even when cancelable is true, so only Back can
        // cancel it.
        dialog.setCanceledOnTouchOutside(false);
        // Back on a cancelable offer lands here and, like the 取消 button, reports onCancel.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                cancel();
            }
        });
        dialog.show();
    }

    /** Hands the download URL to the system again (after a retry or a permission grant). */
    public void resumeDownload(Activity activity) {
        // The activity passed here is used instead of the stored context, so the intent starts
        // without FLAG_ACTIVITY_NEW_TASK.
        startDownload(activity);
    }

    private void startDownload(Context from) {
        try {
            // A null or empty URL goes through the same catch as a URL no app can open, so both
            // cases show the retry prompt.
            if (TextUtils.isEmpty(downloadUrl)) {
                throw new ActivityNotFoundException("no download url");
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
            // Starting an activity from a non-Activity context without NEW_TASK throws, so the
            // flag is added only in that case.
            if (!(from instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            from.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showRetry();
            // Returning here means onConfirm is never reported when no app took the URL.
            return;
        }
        // onConfirm means only that the intent was handed off, not that the download or the
        // install finished.
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    private void showRetry() {
        CommonCustomDialog dialog = CommonCustomDialog.with(context)
                .setTitles("下载失败")
                .setMessage("无法打开下载地址，是否重试?")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancel();
                    }
                })
                .setPositiveButton("重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (retryListener != null) {
                            retryListener.onRetry();
                        }
                    }
                });
        // With Back disabled, the user has to choose either 取消, which reports onCancel, or 重试,
        // which reports onRetry.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void cancel() {
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    public interface OnUpdateConfirmListener {
        void onConfirm();
    }

    public interface OnUpdateRetryListener {
        void onRetry();
    }

    public interface OnUpdateCancelListener {
        void onCancel();
    }

    public static class Builder {
        private final Context context;
        private String updateType;
        /**
         * This defaults to false, so the offer ignores Back unless a caller sets it.
         */
        private boolean cancelable;
        private String downloadUrl;
        private String updateDesc;
        private OnUpdateConfirmListener confirmListener;
        private OnUpdateRetryListener retryListener;
        private OnUpdateCancelListener cancelListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setUpdateType(String updateType) {
            this.updateType = updateType;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
            return this;
        }

        public Builder setUpdateDesc(String updateDesc) {
            this.updateDesc = updateDesc;
            return this;
        }

        public Builder setOnConfirmListener(OnUpdateConfirmListener listener) {
            this.confirmListener = listener;
            return this;
        }

        public Builder setOnRetryListener(OnUpdateRetryListener listener) {
            this.retryListener = listener;
            return this;
        }

        public Builder setOnCancelListener(OnUpdateCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public AppUpdater build() {
            return new AppUpdater(this);
        }
    }
}
