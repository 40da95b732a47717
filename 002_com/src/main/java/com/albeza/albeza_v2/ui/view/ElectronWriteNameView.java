/*
 * A signature pad whose size is fixed at construction. The stroke in progress lives in a Path that
 * is drawn on top of everything. When the finger lifts, the stroke is painted into an offscreen
 * bitmap and counted. onDraw draws the bitmap first, then the pending path. cleanSignStatus
 * replaces the bitmap with a fresh one in the background colour and resets the count that isSignOk
 * checks.
 */
package com.albeza.albeza_v2.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

/**
 * 手写签名板: 手指在上面画出的笔画保存在一张与控件同样大小的位图上
 */
public class ElectronWriteNameView extends View {

    /** 已写下的笔画数 */
    public int intNum = 0;

    private final int viewWidth;
    private final int viewHeight;
    private final Paint paint = new Paint();
    private final Path path = new Path();
    private Bitmap signBitmap;
    private Canvas signCanvas;
    private int backgroundColor = Color.WHITE;
    private boolean drawable = true;
    /**
     * Position of the previous touch event, used as the control point of the next curve segment.
     */
    private float lastX, lastY;

    public ElectronWriteNameView(Context context, int width, int height) {
        super(context);
        viewWidth = width;
        viewHeight = height;
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(8f);
        // Must run after viewWidth and viewHeight are set, since it creates the bitmap at that
        // size. The field initialiser has already made the background white.
        cleanSignStatus();
    }

    /** 签名板的底色 */
    public void setDrawBackgroundColor(int color) {
        backgroundColor = color;
        // Repaints the existing bitmap in the new colour, which also erases any strokes already
        // written.
        signBitmap.eraseColor(color);
        invalidate();
    }

    /** 是否接受手指书写 */
    public void setDrawable(boolean drawable) {
        this.drawable = drawable;
    }

    /** 清除已写的内容 */
    public void cleanSignStatus() {
        // Bitmap.createBitmap throws if the width or height given at construction is zero or less.
        signBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        signBitmap.eraseColor(backgroundColor);
        signCanvas = new Canvas(signBitmap);
        path.reset();
        intNum = 0;
        invalidate();
    }

    /** 写下过至少一笔才算签名 */
    public boolean isSignOk() {
        return intNum > 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's constraints and always takes the constructor's size, so the view
        // matches its bitmap.
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(signBitmap, 0, 0, null);
        canvas.drawPath(path, paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawable) {
            // Returning false refuses the gesture, so when writing is off no further events of
            // that gesture arrive.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Curves toward the midpoint of the previous and current points, using the
                // previous point as control, which smooths the stroke. For example, with last
                // (10,10) and now (20,30), the segment ends at (15,20).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                // A stroke is committed to the bitmap and counted only on lift. A tap with no
                // movement still counts as one stroke.
                signCanvas.drawPath(path, paint);
                path.reset();
                intNum++;
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
