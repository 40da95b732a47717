package com.albeza.common.lib.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds styled text piece by piece: {@code append} starts a piece, the setters that follow style
 * that piece, {@code create} returns the whole text.
 */
public class SpanUtils {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private CharSequence text;
    private int foregroundColor;
    private boolean hasForegroundColor;
    private int fontSize = -1;
    private boolean fontSizeIsDp;
    private final List<Object> spans = new ArrayList<>();

    public SpanUtils append(CharSequence text) {
        applyLast();
        this.text = text;
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        this.foregroundColor = color;
        this.hasForegroundColor = true;
        return this;
    }

    /** Text size of the piece, in dp when isDp is true, else in pixels. */
    public SpanUtils setFontSize(int size, boolean isDp) {
        this.fontSize = size;
        this.fontSizeIsDp = isDp;
        return this;
    }

    /** Extra spans (a ClickableSpan for a link, ...) laid over the piece. */
    public SpanUtils setSpans(Object... spans) {
        for (Object span : spans) {
            this.spans.add(span);
        }
        return this;
    }

    public SpannableStringBuilder create() {
        applyLast();
        return builder;
    }

    private void applyLast() {
        if (text == null) {
            return;
        }
        int start = builder.length();
        builder.append(text);
        int end = builder.length();
        int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        if (hasForegroundColor) {
            builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
        }
        if (fontSize != -1) {
            builder.setSpan(new AbsoluteSizeSpan(fontSize, fontSizeIsDp), start, end, flag);
        }
        for (Object span : spans) {
            builder.setSpan(span, start, end, flag);
        }
        text = null;
        hasForegroundColor = false;
        fontSize = -1;
        spans.clear();
    }
}
