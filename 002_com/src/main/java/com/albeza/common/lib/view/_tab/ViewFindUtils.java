package com.albeza.common.lib.view._tab;

import android.view.View;

/**
 * Looks up a view by id under a root view, typed as the caller needs.
 */
public class ViewFindUtils {

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, int id) {
        return (T) root.findViewById(id);
    }
}
