package lg;

import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Shrunk shared helpers of the Hilt fragment bases and the network checks: the fragment's view
 * model factory, Hilt's get-context flag, and a permission check.
 */
public final class f_2 {

    private f_2() {
    }

    /** The Hilt view model factory of {@code fragment}, falling back to {@code delegate}. */
    public static ViewModelProvider.Factory H0(Fragment fragment, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }

    /** Whether Hilt's fragment get-context fix is turned off for this app. */
    public static boolean a1(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    /** Whether the app holds {@code permission}. */
    public static boolean S0(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
