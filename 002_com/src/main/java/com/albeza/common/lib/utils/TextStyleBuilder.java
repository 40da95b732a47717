package com.albeza.common.lib.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Builds a text from parts, each part styled on its own: {@code from(ctx, "a").append("b")
 * .setForegroundColor(c).build()} colours "b" only. The style setters act on the last part.
 */
public class TextStyleBuilder {

    private final Context context;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int partStart;

    private TextStyleBuilder(Context context, CharSequence text) {
        this.context = context;
        append(text);
    }

    public static TextStyleBuilder from(Context context, CharSequence text) {
        return new TextStyleBuilder(context, text);
    }

    /** Adds a part; it becomes the part the style setters act on. */
    public TextStyleBuilder append(CharSequence text) {
        partStart = builder.length();
        builder.append(text == null ? "" : text);
        return this;
    }

    /** Colours the last part. */
    public TextStyleBuilder setForegroundColor(int color) {
        builder.setSpan(new ForegroundColorSpan(color), partStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder build() {
        return builder;
    }
}
