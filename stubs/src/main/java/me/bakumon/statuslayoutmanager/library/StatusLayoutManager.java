// Stand-in for StatusLayoutManager (me.bakumon.statuslayoutmanager): not served by any registry; only the members the app calls.
package me.bakumon.statuslayoutmanager.library;

import android.view.View;
import android.view.ViewGroup;

/**
 * Swaps a content view for an empty-state view in the content's parent, and back.
 */
public class StatusLayoutManager {

    private final View contentLayout;
    private final View emptyLayout;

    private StatusLayoutManager(Builder builder) {
        contentLayout = builder.contentLayout;
        emptyLayout = builder.emptyLayout;
        if (emptyLayout != null && builder.backgroundColor != null) {
            emptyLayout.setBackgroundColor(builder.backgroundColor);
        }
    }

    /** Shows the empty view in place of the content. */
    public void showEmptyLayout() {
        replace(contentLayout, emptyLayout);
    }

    /** Shows the content again. */
    public void showSuccessLayout() {
        replace(emptyLayout, contentLayout);
    }

    private void replace(View from, View to) {
        if (to == null || to.getParent() != null) {
            return;
        }
        ViewGroup parent = (ViewGroup) from.getParent();
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(from);
        ViewGroup.LayoutParams params = from.getLayoutParams();
        parent.removeViewAt(index);
        parent.addView(to, index, params);
    }

    public static class Builder {
        private final View contentLayout;
        private View emptyLayout;
        private int errorLayoutId;
        private Integer backgroundColor;

        public Builder(View contentLayout) {
            this.contentLayout = contentLayout;
        }

        public Builder setEmptyLayout(View emptyLayout) {
            this.emptyLayout = emptyLayout;
            return this;
        }

        /** The layout for the error state (the app never shows it). */
        public Builder setErrorLayout(int errorLayoutId) {
            this.errorLayoutId = errorLayoutId;
            return this;
        }

        /** Background colour of the state layouts. */
        public Builder setDefaultLayoutsBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
