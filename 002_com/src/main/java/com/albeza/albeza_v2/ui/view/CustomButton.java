/*
 * A button whose background is rebuilt from four colours whenever any of them is set. One colour
 * is for the disabled state and one for the pressed state. Every other state gets a filled
 * rectangle with a border. The colours start at 0, which is fully transparent. The default
 * background stays until the first setter runs, and any colour not yet set draws transparent.
 */
package com.albeza.albeza_v2.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's action button (next, submit, cancel).
 */
public class CustomButton extends AppCompatButton {

    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * ARGB colours, 0 until their setter runs.
     */
    private int normalColor;
    private int pressedColor;
    private int unableColor;
    private int strokeColor;

    /** Background colour while the button is pressed. */
    public void setPressedBackgroundColor(int color) {
        pressedColor = color;
        updateBackground();
    }

    /** Background colour while the button is not pressed. */
    public void setNormalBackgroundColor(int color) {
        normalColor = color;
        updateBackground();
    }

    /** Background colour while the button is disabled. */
    public void setUnableBackgroundColor(int color) {
        unableColor = color;
        updateBackground();
    }

    /** Border colour while the button is not pressed. */
    public void setNormalStrokeColor(int color) {
        strokeColor = color;
        updateBackground();
    }

    public void setNormalTextColor(int color) {
        setTextColor(color);
    }

    private void updateBackground() {
        StateListDrawable background = new StateListDrawable();
        // StateListDrawable uses the first state set that matches, so the order decides priority.
        // A disabled button shows unableColor even while pressed. The empty set added last is the
        // fallback for every other state.
        background.addState(new int[]{-android.R.attr.state_enabled}, new ColorDrawable(unableColor));
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressedColor));
        GradientDrawable normal = new GradientDrawable();
        normal.setColor(normalColor);
        // The border is 2 pixels wide, not scaled by density, and only the fallback state has it.
        normal.setStroke(2, strokeColor);
        background.addState(new int[0], normal);
        setBackground(background);
    }
}
