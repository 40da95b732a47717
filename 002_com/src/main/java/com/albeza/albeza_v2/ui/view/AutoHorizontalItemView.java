/*
 * A horizontal label/value row. The label takes its natural width, and the value fills the rest,
 * aligned to the end.
 */
package com.albeza.albeza_v2.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of a detail list: a label on the left and its value on the right. The label may be
 * given in the layout as android:text.
 */
public class AutoHorizontalItemView extends LinearLayout {

    private final TextView leftText;
    private final TextView rightText;

    public AutoHorizontalItemView(Context context) {
        this(context, null);
    }

    public AutoHorizontalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        leftText = new TextView(context);
        rightText = new TextView(context);
        rightText.setGravity(Gravity.END);
        addView(leftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 gives the value all the width the label leaves. Together with END
        // gravity, this puts the value text at the right edge.
        addView(rightText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        if (attrs != null) {
            // Reads only android:text from the layout, for the label. If the attribute is absent,
            // getText returns null and the label stays empty.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            leftText.setText(a.getText(0));
            // The TypedArray must be recycled once its value is read.
            a.recycle();
        }
    }

    public void setLeftText(String text) {
        leftText.setText(text);
    }

    public void setRightText(String text) {
        rightText.setText(text);
    }

    /**
     * Returns the shown value as a String, which is empty if it was never set.
     */
    public String getRightText() {
        return rightText.getText().toString();
    }
}
