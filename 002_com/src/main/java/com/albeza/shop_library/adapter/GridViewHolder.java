package com.albeza.shop_library.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * The views of one BaseGridAdapter cell, found once and kept, and the position it shows.
 */
public class GridViewHolder {

    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();
    private int position;

    public GridViewHolder(View itemView) {
        this.itemView = itemView;
    }

    /** The view with this id inside the cell. */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    public void setText(int id, CharSequence text) {
        TextView textView = getView(id);
        textView.setText(text);
    }

    public void setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
    }

    /** The position of the item the cell shows. */
    public int getPosition() {
        return position;
    }

    void setPosition(int position) {
        this.position = position;
    }
}
