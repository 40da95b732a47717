/*
 * Shows a bottom share sheet from the popup_share layout over a dimmed background. A tap on either
 * share option first closes the sheet and then passes the tapped view to one caller listener; the
 * close option only dismisses it. The file also reads the system navigation bar height from the
 * platform dimension resource, and it declares small callback interfaces for callers.
 */
package com.albeza.albeza_v2.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.albeza.common.lib.view.PopupWindow.CommonPopupWindow;
import com.albeza.albeza_v2.bean.OptionTypeInfo;
import com.albeza.albeza_v2_jhmf.R;

public final class SharePopupHelper {

    public interface OptionSelectListener {
        void onOptionSelected(int position, OptionTypeInfo option);
    }

    public interface InputConfirmListener {
        void onInputConfirmed(String selectedName, String inputText, int position);
    }

    public interface ResultCallback {
        void onResult(String selectedName, String inputText);
    }

    public interface ActionCallback {
        void onConfirm();
        void onCancel();
    }

    public interface ItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    private static CommonPopupWindow popupWindow;

    /**
     * 显示分享选择弹框
     */
    public static void showSharePopup(Context context, View anchorView, final View.OnClickListener listener) {
        // The click handlers are created inside the builder before create returns. The one-element
        // array lets them reach the popup once it exists, which a captured local could not do.
        final CommonPopupWindow[] shown = new CommonPopupWindow[1];
        shown[0] = new CommonPopupWindow.Builder(context)
                .setView(R.layout.popup_share)
                .setBackGroundLevel(0.5f)
                .setOutsideTouchable(false)
                .setAnimationStyle(R.style.AnimUp)
                .setWidthAndHeight(-1, -2)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        // Both share views pass themselves to the same listener, so the listener
                        // tells WeChat from timeline by the view's id.
                        TextView tvWechat = (TextView) view.findViewById(R.id.share_wx);
                        TextView tvTimeline = (TextView) view.findViewById(R.id.share_pyq);
                        TextView tvCancel = (TextView) view.findViewById(R.id.tv_close);
                        tvWechat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dismissing before the listener runs closes the sheet even if the
                                // share action throws.
                                shown[0].dismiss();
                                listener.onClick(v);
                            }
                        });
                        tvTimeline.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shown[0].dismiss();
                                listener.onClick(v);
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shown[0].dismiss();
                            }
                        });
                    }
                })
                .create();
        // The anchor only identifies the window; BOTTOM with zero offsets places the sheet at that
        // window's bottom edge.
        shown[0].showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    public static int getNavigationBarHeight(Context context) {
        // The framework navigation_bar_height dimen is looked up by name. A missing resource gives
        // id 0, and the method then returns 0.
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
