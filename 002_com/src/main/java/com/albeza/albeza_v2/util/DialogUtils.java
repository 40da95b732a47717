/*
 * Builds three kinds of CustomShowDialog: a permission rationale whose two buttons call back the
 * caller, a notice after a denial whose positive button opens this app's page in the system
 * settings, and a confirm dialog that the caller shows itself. The button texts are fixed Chinese
 * strings, except in the confirm dialog, where the caller passes them in.
 */
package com.albeza.albeza_v2.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.albeza.albeza_v2.ui.view.CustomShowDialog;

/**
 * 权限说明、权限被拒、确认等通用弹框
 */
public class DialogUtils {

    /**
     * 权限说明弹框的回调
     */
    public interface RationaleListener {
        /**
         * Called from the positive button; the caller requests the permission here.
         */
        void onConfirm();

        void onCancel();
    }

    /**
     * 申请权限前先显示说明; 确定后由调用者去申请权限
     */
    public static void showRationaleDialog(Context context, String title, String message, final RationaleListener listener) {
        // Both buttons call into the listener, so it must not be null.
        CustomShowDialog dialog = new CustomShowDialog(context)
                .setTitleText(title)
                .setMessage(message)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onCancel();
                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onConfirm();
                    }
                });
        // Not cancelable, so the caller hears back through one of the two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 权限被拒绝后提示, 可去系统设置页开启
     */
    public static void showDeniedDialog(final Context context, String title, String message) {
        CustomShowDialog dialog = new CustomShowDialog(context)
                .setTitleText(title)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A "package:" URI with this app's package name selects this app's details
                        // page.
                        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                        context.startActivity(intent);
                    }
                });
        dialog.show();
    }

    /**
     * 创建确认弹框(不显示), 点确定时回调 listener
     */
    public static CustomShowDialog showConfirmDialog(Context context, String title, String message,
                                                     String cancelText, String confirmText, View.OnClickListener listener) {
        // Returned without show(); the caller must show it.
        return new CustomShowDialog(context)
                .setTitleText(title)
                .setMessage(message)
                .setNegativeButton(cancelText, null)
                .setPositiveButton(confirmText, listener);
    }
}
