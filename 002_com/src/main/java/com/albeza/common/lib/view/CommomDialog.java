/*
 * Builds a dialog whose settings are gathered by chained setters but applied only when onCreate
 * runs, so they must be set before the first show. A nonzero layout id takes the custom-layout
 * path. Otherwise the built-in layout is filled with the title and message, and its two buttons
 * are wired to the listener.
 */
package com.albeza.common.lib.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.albeza.common.lib.R;

/**
 * Two-button prompt (title, message, 取消 / 确定) whose clicks go to an
 * {@link OnCommomDialogListener}; without a listener a click just closes it. With
 * {@link #setView} the dialog shows that layout instead and hands it to the
 * {@link ContentViewListener} to fill in.
 */
public class CommomDialog extends Dialog {

    private String title;
    private CharSequence message;
    /**
     * The title shows unless it is turned off.
     */
    private boolean titleVisible = true;
    /**
     * The value 0 means no custom layout; any other id replaces the built-in content.
     */
    private int layoutId;
    private ContentViewListener viewListener;
    private OnCommomDialogListener listener;

    public CommomDialog(Context context) {
        super(context);
    }

    public static CommomDialog with(Context context) {
        return new CommomDialog(context);
    }

    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommomDialog setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public CommomDialog setTitleVisible(boolean visible) {
        this.titleVisible = visible;
        return this;
    }

    public CommomDialog setOnCommomDialogListener(OnCommomDialogListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows this layout as the whole dialog content. */
    public CommomDialog setView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public CommomDialog setViewListener(ContentViewListener viewListener) {
        this.viewListener = viewListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before any content is set, so this runs ahead of
        // both setContentView calls.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (layoutId != 0) {
            // The layout is inflated without a parent view.
            View view = LayoutInflater.from(getContext()).inflate(layoutId, null);
            setContentView(view);
            if (viewListener != null) {
                // The listener gets the inflated root to find and wire its own child views. The
                // built-in title, message and buttons are not set up on this path, so setTitle,
                // setMessage and the click listener have no effect here.
                viewListener.onView(view);
            }
            return;
        }
        setContentView(R.layout.dialog_commom);
        TextView titleView = findViewById(R.id.dialog_commom_title);
        TextView messageView = findViewById(R.id.dialog_commom_message);
        // A null title or message shows empty text.
        titleView.setText(title);
        titleView.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
        messageView.setText(message);
        findViewById(R.id.dialog_commom_negative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, the listener decides whether to dismiss; the dialog stays
                // open unless it calls dismiss.
                if (listener != null) {
                    listener.onNegativeClick(v);
                } else {
                    dismiss();
                }
            }
        });
        findViewById(R.id.dialog_commom_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositiveClick(v);
                } else {
                    dismiss();
                }
            }
        });
    }

    public interface OnCommomDialogListener {
        void onPositiveClick(View view);

        void onNegativeClick(View view);
    }

    public interface ContentViewListener {
        void onView(View view);
    }
}
