// Stand-in for SuperTextView (com.allen.library): not served by any registry; only the members the app calls.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;

/**
 * A settings row: a text on the left and one on the right, set from the layout attributes
 * sLeftTextString / sRightTextString (declared by the app's resources) or from code.
 */
public class SuperTextView extends RelativeLayout {

    private final TextView leftView;
    private final TextView rightView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftView = new TextView(context);
        rightView = new TextView(context);
        LayoutParams left = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        left.addRule(ALIGN_PARENT_START);
        left.addRule(CENTER_VERTICAL);
        LayoutParams right = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        right.addRule(ALIGN_PARENT_END);
        right.addRule(CENTER_VERTICAL);
        rightView.setGravity(Gravity.END);
        addView(leftView, left);
        addView(rightView, right);
        if (attrs != null) {
            readTexts(context, attrs);
        }
    }

    /**
     * Only the left and right texts are read here; the library's SuperTextView also takes other
     * attributes, such as a center text and icons, which this stub ignores and never shows.
     */
    private void readTexts(Context context, AttributeSet attrs) {
        int leftAttr = context.getResources().getIdentifier("sLeftTextString", "attr", context.getPackageName());
        int rightAttr = context.getResources().getIdentifier("sRightTextString", "attr", context.getPackageName());
        if (leftAttr == 0 || rightAttr == 0) {
            return;
        }
        int[] ids = {leftAttr, rightAttr};
        Arrays.sort(ids);
        TypedArray a = context.obtainStyledAttributes(attrs, ids);
        CharSequence first = a.getText(0);
        CharSequence second = a.getText(1);
        a.recycle();
        leftView.setText(ids[0] == leftAttr ? first : second);
        rightView.setText(ids[0] == leftAttr ? second : first);
    }

    public SuperTextView setLeftString(CharSequence text) {
        leftView.setText(text);
        return this;
    }

    public SuperTextView setRightString(CharSequence text) {
        rightView.setText(text);
        return this;
    }
}
