package com.albeza.albeza_v2.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.albeza.albeza_v2_jhmf.R;

/**
 * The app's message dialog: title, message (links in it are clickable) and either a
 * negative/positive button pair or one button. A button click closes the dialog, then runs the
 * button's listener. Buttons show only once set.
 */
public class CommonCustomDialog extends Dialog {

    private final TextView titleView;
    private final TextView messageView;
    private final TextView negativeButton;
    private final TextView positiveButton;
    private final TextView oneButton;

    public CommonCustomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common_custom);
        titleView = findViewById(R.id.ccd_title);
        messageView = findViewById(R.id.ccd_message);
        negativeButton = findViewById(R.id.ccd_negative);
        positiveButton = findViewById(R.id.ccd_positive);
        oneButton = findViewById(R.id.ccd_one);
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static CommonCustomDialog with(Context context) {
        return new CommonCustomDialog(context);
    }

    /** Title text; an empty title hides the title line. */
    public CommonCustomDialog setTitles(String title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CommonCustomDialog setMessage(CharSequence message) {
        messageView.setText(message);
        return this;
    }

    public CommonCustomDialog setMsgGravity(int gravity) {
        messageView.setGravity(gravity);
        return this;
    }

    public CommonCustomDialog setNegativeButton(String text, View.OnClickListener listener) {
        bind(negativeButton, text, listener);
        oneButton.setVisibility(View.GONE);
        return this;
    }

    public CommonCustomDialog setPositiveButton(String text, View.OnClickListener listener) {
        bind(positiveButton, text, listener);
        oneButton.setVisibility(View.GONE);
        return this;
    }

    /** A single button in place of the pair; empty text keeps the default "确定". */
    public CommonCustomDialog setOneButton(String text, View.OnClickListener listener) {
        bind(oneButton, text, listener);
        negativeButton.setVisibility(View.GONE);
        positiveButton.setVisibility(View.GONE);
        return this;
    }

    private void bind(TextView button, String text, final View.OnClickListener listener) {
        if (!TextUtils.isEmpty(text)) {
            button.setText(text);
        }
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });
    }
}
