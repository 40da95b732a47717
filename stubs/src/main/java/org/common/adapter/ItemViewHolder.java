// Stand-in for byteam SuperAdapter's SuperViewHolder (renamed org.common.adapter): not served by any registry; only the members the app calls.
package org.common.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one row's view and caches the child views looked up in it by id.
 */
public class ItemViewHolder {

    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    public ItemViewHolder(View itemView) {
        this.itemView = itemView;
    }

    /** The row's child view with this id. */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    /** Same as {@link #getView(int)}. */
    public <V extends View> V findView(int id) {
        return getView(id);
    }

    /** Sets the text of the TextView with this id. */
    public ItemViewHolder setText(int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }

    /** Shows or hides the view with this id. */
    public ItemViewHolder setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
        return this;
    }

    /** Sets the picture of the ImageView with this id. */
    public ItemViewHolder setImageResource(int id, int resId) {
        ImageView view = getView(id);
        view.setImageResource(resId);
        return this;
    }
}
