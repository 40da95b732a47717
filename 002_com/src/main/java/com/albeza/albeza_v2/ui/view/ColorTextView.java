package com.albeza.albeza_v2.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A small coloured tag: its title text, text colour and background colour are set from code.
 */
public class ColorTextView extends AppCompatTextView {

    public ColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCtvTitleText(CharSequence text) {
        setText(text);
    }

    public void setCtvTitleTextColor(int color) {
        setTextColor(color);
    }

    public void setCtvBackgroundColor(int color) {
        setBackgroundColor(color);
    }
}
