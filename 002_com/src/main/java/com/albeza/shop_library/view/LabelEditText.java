/*
 * Builds a horizontal row from code: a TextView label showing the layout's android:text, then an
 * EditText hinted with android:hint that fills the remaining width.
 */
package com.albeza.shop_library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 带标签的输入框: 左边是标签(android:text), 右边是输入框(android:hint 为提示)
 */
public class LabelEditText extends LinearLayout {

    private final EditText editText;

    public LabelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Values come back by index in this array's order, 0 for text and 1 for hint; the
        // TypedArray is recycled once both are read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
        TextView label = new TextView(context);
        label.setText(a.getText(0));
        editText = new EditText(context);
        editText.setHint(a.getText(1));
        a.recycle();
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 gives the input all the space the label leaves.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /** The input field. */
    public EditText getEditText() {
        return editText;
    }

    /** What was typed. */
    public String getEditContent() {
        return editText.getText().toString();
    }

    /** Puts this text in the input field. */
    public void setEditContent(String content) {
        editText.setText(content);
    }

    /** Limits the input to this many characters. */
    public void setFilter(int maxLength) {
        // Replaces any filters set before, so only the latest limit holds.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
