/*
 * A two-button prompt dialog. The chained setters only store texts and listeners, and onCreate
 * applies them to the views. Dialog runs onCreate once, on the first show, so a setter called
 * after that changes nothing on screen. Each button dismisses the dialog and then calls its
 * listener if one was given.
 */
package com.albeza.albeza_v2.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.albeza.albeza_v2_jhmf.R;

/**
 * 通用提示框: 标题、内容、取消和确定两个按钮; 点击任一按钮后关闭, 再回调对应的监听
 */
public class CustomShowDialog extends Dialog {

    private String title;
    private String message;
    private String negativeText;
    private String positiveText;
    private View.OnClickListener negativeListener;
    /**
     * Null listeners are allowed. The button then only closes the dialog.
     */
    private View.OnClickListener positiveListener;

    public CustomShowDialog(Context context) {
        super(context, R.style.CustomShowDialog);
    }

    public CustomShowDialog setTitleText(String title) {
        this.title = title;
        return this;
    }

    public CustomShowDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CustomShowDialog setNegativeButton(String text, View.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public CustomShowDialog setPositiveButton(String text, View.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_show);
        TextView tvTitle = findViewById(R.id.tv_dialog_title);
        TextView tvMessage = findViewById(R.id.tv_dialog_message);
        TextView tvCancel = findViewById(R.id.tv_dialog_cancel);
        TextView tvConfirm = findViewById(R.id.tv_dialog_confirm);
        tvTitle.setText(title);
        // An empty or null title hides the title view.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvMessage.setText(message);
        // Empty or null button text keeps the text the layout already has.
        if (!TextUtils.isEmpty(negativeText)) tvCancel.setText(negativeText);
        if (!TextUtils.isEmpty(positiveText)) tvConfirm.setText(positiveText);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (negativeListener != null) negativeListener.onClick(view);
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (positiveListener != null) positiveListener.onClick(view);
            }
        });
    }
}
