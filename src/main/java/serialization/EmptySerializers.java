package serialization;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * The injected fragment bases' Hilt helpers under this package's name (util.EmptySerializers):
 * whether a fragment keeps its context wrapper after detach, and the Hilt view-model factory
 * around a fragment's default one.
 */
public final class EmptySerializers {
    private EmptySerializers() {
    }

    public static boolean isContextFixDisabled(Context context) {
        return util.EmptySerializers.isContextFixDisabled(context);
    }

    public static ViewModelProvider.Factory defaultViewModelFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return util.EmptySerializers.wrapViewModelFactory(fragment, delegate);
    }
}
