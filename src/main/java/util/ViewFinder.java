package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * View lookup of the toolbar button views: the child with the given id under a root view, or
 * null when there is none.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(int id, View view) {
        return ViewBindings.findChildViewById(view, id);
    }
}
