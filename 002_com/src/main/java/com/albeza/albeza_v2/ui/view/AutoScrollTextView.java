package com.albeza.albeza_v2.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line ticker: shows the texts of its list one after the other, switching every few
 * seconds while scrolling; a click reports the index of the text shown.
 */
public class AutoScrollTextView extends AppCompatTextView {

    private static final long INTERVAL_MS = 3000;

    private final List<String> list = new ArrayList<>();
    private int index = 0;
    private ItemClickLisener clickLisener;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (list.isEmpty()) {
                return;
            }
            index = (index + 1) % list.size();
            setText(list.get(index));
            postDelayed(this, INTERVAL_MS);
        }
    };

    public AutoScrollTextView(Context context) {
        this(context, null);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickLisener != null) {
                    clickLisener.onClick(index);
                }
            }
        });
    }

    /** The texts to rotate through; starts again at the first. */
    public void setList(List<String> texts) {
        list.clear();
        list.addAll(texts);
        index = 0;
        setText(list.isEmpty() ? "" : list.get(0));
    }

    public void startScroll() {
        removeCallbacks(next);
        postDelayed(next, INTERVAL_MS);
    }

    public void stopScroll() {
        removeCallbacks(next);
    }

    public void setClickLisener(ItemClickLisener clickLisener) {
        this.clickLisener = clickLisener;
    }

    /** Told the index of the text shown when the ticker is clicked. */
    public interface ItemClickLisener {
        void onClick(int index);
    }
}
