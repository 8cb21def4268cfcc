package dagger.hilt.android.internal.managers;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import androidx.fragment.app.Fragment;

/**
 * Hilt's fragment context wrapper under its shrunk name, as the fragments' Hilt bases build it
 * from the host context or a layout inflater: the context (and inflater) that the fragment's views
 * are created in, so they reach the fragment's component.
 */
public final class l_2 extends ContextWrapper {
    public l_2(Context base, Fragment fragment) {
        super(new ViewComponentManager.FragmentContextWrapper(base, fragment));
    }

    public l_2(LayoutInflater inflater, Fragment fragment) {
        super(new ViewComponentManager.FragmentContextWrapper(inflater, fragment));
    }
}
