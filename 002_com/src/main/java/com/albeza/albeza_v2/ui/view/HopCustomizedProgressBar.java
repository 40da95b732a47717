/*
 * Draws an 8-pixel track across the view, leaving room at the right for the label. It fills the
 * track from the left by currentCount percent and writes the label just past the end of the fill.
 * The setters clamp or normalise their values and then redraw.
 */
package com.albeza.albeza_v2.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal progress bar (0 to 100) with its label drawn at the end of the filled part.
 */
public class HopCustomizedProgressBar extends View {

    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint label = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float currentCount;
    private String progressText = "";
    private int type;

    public HopCustomizedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setColor(Color.parseColor("#E5E9F0"));
        fill.setColor(Color.parseColor("#3F7CF6"));
        label.setColor(Color.parseColor("#333333"));
        label.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /** Style of the bar; 1 is the bar with a value label. */
    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    public int getType() {
        return type;
    }

    /** The filled percentage, 0 to 100. */
    public void setCurrentCount(float currentCount) {
        // Clamped to the range 0–100: 150 becomes 100 and -5 becomes 0.
        this.currentCount = Math.max(0, Math.min(100, currentCount));
        invalidate();
    }

    public float getCurrentCount() {
        return currentCount;
    }

    public void setProgressText(String progressText) {
        // Null becomes an empty string, so onDraw always passes a string to measureText and
        // drawText.
        this.progressText = progressText == null ? "" : progressText;
        invalidate();
    }

    public String getProgressText() {
        return progressText;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Space kept at the right for the label: its measured width plus 8 pixels, leaving 4 on
        // each side of the text at full progress.
        float textWidth = label.measureText(progressText) + 8;
        // Never negative. If the label is wider than the view, the track has zero width.
        float barWidth = Math.max(0, getWidth() - textWidth);
        float top = getHeight() / 2f - 4;
        canvas.drawRect(0, top, barWidth, top + 8, track);
        // The fill width is in proportion: on a 300-pixel track at 40, the fill ends at 120.
        canvas.drawRect(0, top, barWidth * currentCount / 100f, top + 8, fill);
        // The label starts 4 pixels past the end of the fill. Adding a third of the text size to
        // the centre line places the baseline so the text sits about centred vertically.
        canvas.drawText(progressText, barWidth * currentCount / 100f + 4, getHeight() / 2f + label.getTextSize() / 3, label);
    }
}
