package com.albeza.albeza_v2.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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

    private int normalColor;
    private int pressedColor;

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

    private void updateBackground() {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressedColor));
        background.addState(new int[0], new ColorDrawable(normalColor));
        setBackground(background);
    }
}
