/*
 * Gives two Hilt static helpers short names: the fragment get-context fix flag and the fragment
 * view-model factory. Each pair of methods is a forwarding chain, so isContextFixDisabled matches
 * isGetContextFixDisabled and wrapViewModelFactory matches fragmentFactory.
 */
package app.support;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt helpers of the generated fragment bases: the get-context fix flag and the fragment's
 * view-model factory.
 */
public final class EmptySerializers {
    /**
     * Only static members, so the class is never instantiated.
     */
    private EmptySerializers() {
    }

    public static boolean isGetContextFixDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isContextFixDisabled(Context context) {
        return isGetContextFixDisabled(context);
    }

    /**
     * Hilt's factory serves the fragment's Hilt view models and hands any other class to the
     * delegate.
     */
    public static ViewModelProvider.Factory fragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }

    public static ViewModelProvider.Factory wrapViewModelFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return fragmentFactory(fragment, delegate);
    }
}
