package hiltsupport;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The app's merged Hilt fragment helpers: whether Hilt's getContext fix is disabled for the app,
 * and the fragment's view-model factory that knows the Hilt view models.
 */
public final class EmptySerializers {
    private EmptySerializers() {
    }

    public static boolean disablesGetContextFix(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isHiltContext(Context context) {
        return disablesGetContextFix(context);
    }

    public static ViewModelProvider.Factory fragmentViewModelFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }

    public static ViewModelProvider.Factory wrapWithHiltFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return fragmentViewModelFactory(fragment, delegate);
    }
}
