/*
 * A RecyclerView that installs its own vertical LinearLayoutManager, so layouts that use it need
 * none set in code.
 */
package com.albeza.common.lib._recadapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView that lays its items out in a vertical list. */
public class CommonLinerRecyclerView extends RecyclerView {

    public CommonLinerRecyclerView(Context context) {
        // Delegates to the attribute constructor, so both constructors install the layout manager.
        this(context, null);
    }

    public CommonLinerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }
}
