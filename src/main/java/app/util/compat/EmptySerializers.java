package app.util.compat;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt helper for the injected activity bases: the Hilt view-model factory around an activity's
 * default one.
 */
public final class EmptySerializers {
    private EmptySerializers() {
    }

    public static ViewModelProvider.Factory activityViewModelFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getActivityFactory(activity, delegate);
    }
}
