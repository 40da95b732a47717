/*
 * A horizontal row with a label that takes all the spare width and a value that wraps its text at
 * the end. Both texts come from XML attributes when inflated and can be changed later in code.
 */
package com.albeza.common.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albeza.common.lib.R;

/**
 * A tappable row: a label on the left and a value on the right (attributes hiv_leftText and
 * hiv_rightText).
 */
public class HorizontalItemView extends LinearLayout {

    private final TextView leftText;
    private final TextView rightText;

    public HorizontalItemView(Context context) {
        this(context, null);
    }

    public HorizontalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftText = new TextView(context);
        rightText = new TextView(context);
        rightText.setGravity(Gravity.END);
        // Width 0 with weight 1 lets the label take whatever the value leaves, which pushes the
        // value to the right edge.
        addView(leftText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // A view built from code has no attributes, so both texts start empty.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HorizontalItemView);
            leftText.setText(a.getString(R.styleable.HorizontalItemView_hiv_leftText));
            rightText.setText(a.getString(R.styleable.HorizontalItemView_hiv_rightText));
            // The TypedArray is recycled once both strings are read and must not be used after
            // this.
            a.recycle();
        }
    }

    public void setLeftTextColor(int color) {
        leftText.setTextColor(color);
    }

    public void setRightText(CharSequence text) {
        rightText.setText(text);
    }
}
