/*
 * Shows a two-button consent dialog and wraps EasyPermissions requests for runtime permissions.
 * The dialog can use text the caller supplies or built-in text in which the agreement and
 * privacy-policy phrases open an in-app web page through ARouter. Each button click goes to an
 * AgreementListener, so the caller decides what agreeing or refusing does. The permission methods
 * build a PermissionRequest only to reach its helper. They then request at once, or, when the
 * system advises a rationale for any permission, show a local explanation dialog first and request
 * only after the user confirms.
 */
package com.albeza.albeza_v2.util;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.albeza.common.lib.utils.SpanUtils;
import com.albeza.albeza_v2.ui.view.CommonCustomDialog;
import com.albeza.albeza_v2_jhmf.R;
import com.orhanobut.logger.Logger;

import pub.devrel.easypermissions.PermissionRequest;
import pub.devrel.easypermissions.helper.PermissionHelper;

/**
 * 协议对话框、动态权限请求工具类
 */
public class AgreementDialogHelper {

    /**
     * 显示隐私协议对话框
     *
     * @param activity 上下文
     * @param spanText 自定义协议文本
     * @param listener 同意/拒绝监听
     */
    public static void showAgreementDialog(final Activity activity, SpannableStringBuilder spanText, final AgreementListener listener) {
        // A missing activity or listener skips the dialog entirely, since both button handlers
        // call the listener.
        if (activity == null || listener == null) return;
        // Null text also shows nothing; unlike showAgreementPrompt, this method has no default
        // text to fall back on.
        if (spanText == null) return;
        // A finishing activity gets no dialog, because a window cannot be attached to an activity
        // that is going away.
        if (!activity.isFinishing()) {
            CommonCustomDialog dlg = CommonCustomDialog.with(activity)
                    .setTitles(activity.getResources().getString(R.string.permisstitle))
                    .setMessage(spanText)
                    .setNegativeButton("不同意", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onDisagree(view);
                        }
                    }).setPositiveButton("同意", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onAgree(view);
                        }
                    });
            // With cancel turned off, the dialog can only be left through the two buttons, so the
            // listener always hears about the outcome.
            dlg.setCancelable(false);
            if (dlg != null && !dlg.isShowing()) {
                dlg.show();
            }
        }
    }

    /**
     * 显示默认内容的协议弹窗
     */
    public static void showAgreementPrompt(final Activity activity, final AgreementListener listener) {
        if (activity == null || listener == null) return;
        // The default text comes from buildAgreementText, so this path needs no null check on the
        // text.
        SpannableStringBuilder spanText = buildAgreementText(activity);
        if (!activity.isFinishing()) {
            CommonCustomDialog dlg = CommonCustomDialog.with(activity)
                    .setTitles(activity.getResources().getString(R.string.permisstitle))
                    .setMessage(spanText)
                    .setNegativeButton("不同意", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onDisagree(view);
                        }
                    }).setPositiveButton("同意", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onAgree(view);
                        }
                    });
            // setCancelable is not called here, so this dialog keeps whatever cancel behaviour
            // CommonCustomDialog has by default and is shown without an isShowing check.
            dlg.show();
        }
    }

    /**
     * 构建协议文案 SpannableStringBuilder，点击可跳转用户协议/隐私政策
     */
    private static SpannableStringBuilder buildAgreementText(final Activity activity) {
        // The app name fills the single %s in the opening sentence and both %s in the closing
        // sentence.
        String appName = activity.getResources().getString(R.string.lib_app_name);
        String part1 = String.format("亲爱的用户，感谢您对%s一直以来的信任！我们依据最新的监管要求更新了", appName);
        // Each append starts a new segment, and the setters that follow style only that segment.
        // The order is: opening text, clickable user agreement, "和", clickable privacy policy,
        // closing sentence. The agreement link uses font size 13 and every other segment uses 14.
        return new SpanUtils()
                .append(part1)
                .setForegroundColor(activity.getResources().getColor(R.color.unify_txt_gravy))
                .setFontSize(14, true)
                // 用户协议
                .append(activity.getString(R.string.agreement_text))
                .setSpans(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        Logger.d((Object) "========点击了用户协议");
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "用户协议");
                        bundle.putString("canps_query", activity.getString(R.string.ServiceAgreementURL));
                        // The bundle carries a title, the URL from resources under the canps_query
                        // key, and intent_flag holding that same key name.
                        bundle.putString("intent_flag", "canps_query");
                        ARouter.getInstance().build("/config/path/WebViewRichTxtAct").with(bundle).navigation();
                    }

                    // An empty updateDrawState drops ClickableSpan's default underline and link
                    // colour, so the foreground colour set after setSpans stays in effect.
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // 不设置点击效果
                    }
                })
                .setForegroundColor(activity.getResources().getColor(R.color.color_0774E4))
                .setFontSize(13, true)
                // 和
                .append("和")
                .setForegroundColor(activity.getResources().getColor(R.color.unify_txt_gravy))
                .setFontSize(14, true)
                // 隐私政策
                .append(activity.getString(R.string.agreement_text2))
                .setSpans(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        Logger.d((Object) "========点击了隐私政策");
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "隐私政策");
                        // This link takes the same route as the agreement link and differs only in
                        // its title and URL resource.
                        bundle.putString("canps_query", activity.getString(R.string.PrivacyPolicyURL));
                        bundle.putString("intent_flag", "canps_query");
                        ARouter.getInstance().build("/config/path/WebViewRichTxtAct").with(bundle).navigation();
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // 不设置点击效果
                    }
                })
                .setForegroundColor(activity.getResources().getColor(R.color.color_0774E4))
                .setFontSize(14, true)
                // 详细说明
                .append(String.format("，%s客户端所采集的信息仅用于为您提供优质的服务体验，请您在使用%s前务必仔细阅读。", appName, appName))
                .setForegroundColor(activity.getResources().getColor(R.color.unify_text_dialogcolor))
                .setFontSize(14, true)
                .create();
    }

    /**
     * 直接请求动态权限
     *
     * @param activity
     * @param requestCode
     * @param perms
     */
    public static void requestPermissions(final Activity activity, int requestCode, String... perms) {
        // The request is built only to get its PermissionHelper. directRequestPermissions asks the
        // system at once and never shows a rationale, whatever the user answered before.
        PermissionRequest request = new PermissionRequest.Builder(activity, requestCode, perms)
                .build();
        request.getHelper().directRequestPermissions(requestCode,perms);
    }

    /**
     * 直接请求动态权限 fragment
     *
     * @param activity
     * @param rationale
     * @param requestCode
     * @param perms
     */
    public void requestPermissionsFragment(final FragmentActivity activity, String rationale, int requestCode, String... perms) {
        // This requests directly in the same way as requestPermissions, but it is an instance
        // method and needs a helper object.
        PermissionRequest request = new PermissionRequest.Builder(activity, requestCode, perms)
                .build();
        request.getHelper().directRequestPermissions(requestCode,perms);
    }

    /**
     * 请求动态权限，需要时先弹出本地说明弹窗
     *
     * @param activity
     * @param title
     * @param rationale
     * @param requestCode
     * @param perms
     */
    public static void requestPermissionsWithRationale(final Activity activity, String title, String rationale, int requestCode, String... perms) {
        // 先构造请求，检查是否需要先展示说明
        PermissionRequest request = new PermissionRequest.Builder(activity, requestCode, perms)
                .build();
        // The explanation dialog comes first only when the system advises a rationale for at least
        // one permission; otherwise the request goes straight out.
        if (hasAnyPermission(request.getHelper(), perms)) {
            // 弹出本地说明弹窗，确定后发起权限请求
            DialogUtils.showRationaleDialog(activity,
                    title,
                    rationale,
                    new DialogUtils.RationaleListener() {
                        @Override
                        public void onConfirm() {   // 确定，可去开启
                            // The deferred confirm callback reuses the captured request, code and
                            // permissions unchanged.
                            request.getHelper().directRequestPermissions(requestCode,perms);
                        }

                        // Cancelling makes no request, so no permission result reaches the caller.
                        @Override
                        public void onCancel() {
                        }
                    });
        } else {
            request.getHelper().directRequestPermissions(requestCode, perms);
        }
    }

    /**
     * Returns true at the first permission whose rationale the system advises. For example, with
     * {CAMERA, STORAGE} where only STORAGE needs a rationale, it returns true; an empty list
     * returns false.
     */
    public static boolean hasAnyPermission(PermissionHelper helper, String... permissions) {
        for (String perm : permissions) {
            if (helper.shouldShowRequestPermissionRationale(perm)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 同意/拒绝回调
     */
    public interface AgreementListener {
        /**
         * Receives the clicked "同意" button view.
         */
        void onAgree(View view);

        /**
         * Receives the clicked "不同意" button view.
         */
        void onDisagree(View view);
    }

}
