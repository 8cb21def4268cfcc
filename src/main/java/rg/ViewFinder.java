package rg;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Base of the settings rows, and the view lookup of the button and search bar views: the child
 * with the given id under a root view, or null when there is none.
 */
public abstract class ViewFinder {
    public static <T extends View> T findChildViewById(int id, View view) {
        return ViewBindings.findChildViewById(view, id);
    }
}
