// Stand-in for Bakumon StatusLayoutManager: not served by any registry; only the members the app calls.
package me.bakumon.statuslayoutmanager.library;

import android.view.View;
import android.view.ViewGroup;

/**
 * Swaps a content view for an "empty" view in the content view's place in its parent.
 */
public class StatusLayoutManager {

    private final View contentView;
    private final View emptyLayout;
    private View current;

    private StatusLayoutManager(Builder builder) {
        this.contentView = builder.contentView;
        this.emptyLayout = builder.emptyLayout;
        this.current = contentView;
    }

    /** Shows the empty layout where the content view was. */
    public void showEmptyLayout() {
        replaceWith(emptyLayout);
    }

    private void replaceWith(View view) {
        if (view == null || view == current) {
            return;
        }
        ViewGroup parent = (ViewGroup) current.getParent();
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(current);
        ViewGroup.LayoutParams params = current.getLayoutParams();
        parent.removeViewAt(index);
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        parent.addView(view, index, params);
        current = view;
    }

    public static class Builder {
        private final View contentView;
        private View emptyLayout;

        public Builder(View contentView) {
            this.contentView = contentView;
        }

        public Builder setEmptyLayout(View emptyLayout) {
            this.emptyLayout = emptyLayout;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
