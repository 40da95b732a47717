/*
 * An ImageView that clips its drawing to a rounded rectangle with a separate radius for each
 * corner.
 */
package com.albeza.albeza_v2.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose picture is drawn with rounded corners (8dp each, or the radius in pixels set
 * for a corner).
 */
public class CustomRoundAngleImageView extends AppCompatImageView {

    private final Path path = new Path();
    private final RectF rect = new RectF();
    /**
     * Holds x and y radius pairs, clockwise from top-left, as Path.addRoundRect expects: indices
     * 0–1 are top-left, 2–3 top-right, 4–5 bottom-right and 6–7 bottom-left.
     */
    private final float[] radii = new float[8];

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every corner starts at 8dp converted to pixels. At density 2 that is 16 px.
        java.util.Arrays.fill(radii, 8 * context.getResources().getDisplayMetrics().density);
    }

    public void setLeftTopRadius(int radius) {
        setCorner(0, radius);
    }

    public void setRightTopRadius(int radius) {
        setCorner(1, radius);
    }

    public void setRightBottomRadius(int radius) {
        setCorner(2, radius);
    }

    public void setLeftBottomRadius(int radius) {
        setCorner(3, radius);
    }

    private void setCorner(int corner, int radius) {
        // Corner c sets both entries 2c and 2c+1, so each corner is a circular arc. For example,
        // setRightBottomRadius(10) writes 10 px to radii[4] and radii[5].
        radii[2 * corner] = radius;
        radii[2 * corner + 1] = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
