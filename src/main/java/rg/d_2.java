package rg;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.viewbinding.ViewBindings;

import kotlin.Pair;

/**
 * The app's merged view and bundle helpers, under the shrunk name its bindings and fragments call:
 * v looks up a child view by id, i builds a fragment's argument bundle.
 */
public final class d_2 {
    private d_2() {
    }

    /** The child with the given id under view, or null when there is none. */
    public static <T extends View> T v(int id, View view) {
        return ViewBindings.findChildViewById(view, id);
    }

    /** A bundle holding the given key and value pairs. */
    @SafeVarargs
    public static Bundle i(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
