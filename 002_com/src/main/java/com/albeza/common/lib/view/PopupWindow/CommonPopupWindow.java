/*
 * A popup window whose settings are gathered by a Builder and applied in create. create inflates
 * the layout, sizes the window and hands the inflated view to a callback before returning the
 * popup. Showing it with showAtLocation dims the host window to the chosen level, and dismissing
 * it sets full opacity again. The window is touched only when the context is an Activity.
 */
package com.albeza.common.lib.view.PopupWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 通用 PopupWindow: 由 Builder 设置布局、背景变暗程度、动画和宽高, 布局中的子 View 通过 ViewInterface 交给调用者
 */
public class CommonPopupWindow extends PopupWindow {

    private final Context context;
    /**
     * This alpha is applied to the activity window while the popup shows; 1.0 leaves the window
     * undimmed.
     */
    private float backGroundLevel = 1.0f;

    private CommonPopupWindow(Context context) {
        this.context = context;
    }

    /**
     * 取得弹窗布局, 设置其中子 View 的内容和点击事件
     */
    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The window is set back to full opacity once the popup has closed.
        setWindowAlpha(1.0f);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The window is dimmed first so that the popup appears over an already dimmed window; a
        // level of 0.5 halves the window's alpha.
        setWindowAlpha(backGroundLevel);
        super.showAtLocation(parent, gravity, x, y);
    }

    private void setWindowAlpha(float alpha) {
        if (context instanceof Activity) {
            // The window attributes are read, changed and written back, because changing the
            // returned object alone is not applied to the window.
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(params);
        }
    }

    public static class Builder {
        private final Context context;
        private int layoutResId;
        private float backGroundLevel = 1.0f;
        private boolean outsideTouchable = true;
        /**
         * The value -1 keeps the default animation.
         */
        private int animationStyle = -1;
        /**
         * The value -2 is WRAP_CONTENT, so the popup wraps its content unless setWidthAndHeight is
         * called.
         */
        private int width = -2;
        private int height = -2;
        private ViewInterface viewInterface;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        /**
         * 弹窗显示时窗口背景的透明度 0.0-1.0, 1.0 为不变暗
         */
        public Builder setBackGroundLevel(float level) {
            this.backGroundLevel = level;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.viewInterface = listener;
            return this;
        }

        public CommonPopupWindow create() {
            CommonPopupWindow popupWindow = new CommonPopupWindow(context);
            // setView must be called before create; the default of 0 names no layout.
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            popupWindow.setContentView(view);
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
            popupWindow.backGroundLevel = backGroundLevel;
            // A fully transparent drawable gives the popup a background while only its own layout
            // shows.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popupWindow.setOutsideTouchable(outsideTouchable);
            // Focusable, so the popup receives key events such as back while it shows.
            popupWindow.setFocusable(true);
            if (animationStyle != -1) {
                popupWindow.setAnimationStyle(animationStyle);
            }
            if (viewInterface != null) {
                // The callback runs after the window is configured but before it is returned or
                // shown. It receives the root and the layout id, so one callback can serve several
                // layouts.
                viewInterface.getChildView(view, layoutResId);
            }
            return popupWindow;
        }
    }
}
