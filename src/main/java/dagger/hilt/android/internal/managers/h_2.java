package dagger.hilt.android.internal.managers;

import android.content.Context;
import androidx.fragment.app.Fragment;

/**
 * Hilt's fragment component manager under its shrunk name, as the fragments' Hilt bases call it:
 * {@link #c()} is the fragment's generated component, {@link #b(Context)} the activity behind a context.
 */
public class h_2 extends FragmentComponentManager {
    public h_2(Fragment fragment) {
        super(fragment);
    }

    public final Object c() {
        return generatedComponent();
    }

    public static Context b(Context context) {
        return findActivity(context);
    }
}
