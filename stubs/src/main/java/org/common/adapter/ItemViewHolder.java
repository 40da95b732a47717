// Stand-in for SuperAdapter (org.byteam.superadapter, used here as org.common.adapter): not served by any registry; only the members the app calls.
package org.common.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * Holds one row's view and the child views already looked up in it.
 */
public class ItemViewHolder {

    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    public ItemViewHolder(View itemView) {
        this.itemView = itemView;
    }

    /** The child view with this id, looked up once. */
    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }
}
