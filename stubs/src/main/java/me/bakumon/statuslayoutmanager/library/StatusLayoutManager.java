// Stand-in for StatusLayoutManager (me.bakumon.statuslayoutmanager): not served by any registry; only the members the app calls.
package me.bakumon.statuslayoutmanager.library;

import android.view.View;
import android.view.ViewGroup;

/**
 * Swaps a content view with an empty-state view in the content's parent, and back.
 */
public class StatusLayoutManager {

    private final View contentLayout;
    private final View emptyLayout;

    private StatusLayoutManager(Builder builder) {
        contentLayout = builder.contentLayout;
        emptyLayout = builder.emptyLayout;
    }

    /** Shows the empty layout in the content's place. */
    public void showEmptyLayout() {
        replace(contentLayout, emptyLayout);
    }

    /** Shows the content again. */
    public void showSuccessLayout() {
        replace(emptyLayout, contentLayout);
    }

    private static void replace(View shown, View next) {
        ViewGroup parent = (ViewGroup) shown.getParent();
        if (parent == null || next.getParent() != null) {
            return;
        }
        int index = parent.indexOfChild(shown);
        ViewGroup.LayoutParams params = shown.getLayoutParams();
        parent.removeViewAt(index);
        parent.addView(next, index, params);
    }

    /** Builds a manager for one content view. */
    public static class Builder {

        private final View contentLayout;
        private View emptyLayout;

        public Builder(View contentLayout) {
            this.contentLayout = contentLayout;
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
