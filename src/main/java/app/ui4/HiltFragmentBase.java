/*
 * Hilt base for CalendarFragment. It wraps the fragment's context in a component-aware
 * ContextWrapper, injects viewModelFactory from the activity component when the fragment attaches,
 * and gives layout inflation a matching wrapped context. The wrapper and the component manager are
 * both built lazily and then kept, and the injected flag limits injection to once per instance.
 * Both onAttach overloads follow the same order: call super, ensure the wrapper, then inject.
 */
package app.ui4;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.ActivityComponent;
import app.navigation.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragmentBase extends BaseFragment implements provider.ValueProvider {
    /**
     * Holds the ContextWrapper returned by createContextWrapper, not a manager. It stays null
     * until the fragment attaches or getContext runs while a host is present.
     */
    public android.content.ContextWrapper componentManager;
    /**
     * Set from isFragmentGetContextFixDisabled. When true, getContext keeps returning the saved
     * wrapper even after the host context is gone.
     */
    public boolean contextReady;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager fragmentComponentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public final void ensureComponentManager() {
        // The wrapper is created only once; a later attach keeps the first wrapper.
        if (componentManager == null) {
            Context superContext = super.getContext();
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superContext, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object provideValue() {
        if (fragmentComponentManager == null) {
            synchronized (this.lock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager.generatedComponent();
    }

    public final void injectFragment() {
        if (!injected) {
            injected = true;
            // Requires the component to implement CalendarFragmentEntryPoint and be an
            // ActivityComponent, and requires this object to be a CalendarFragment.
            CalendarFragmentEntryPoint entryPoint = (CalendarFragmentEntryPoint) provideValue();
            ((CalendarFragment) this).viewModelFactory =
                    ((ActivityComponent) entryPoint).activityComponent.buttonLinkerProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // When there is no host context and the flag is off, this returns null instead of building
        // a wrapper around a missing context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is ensured first, then injection runs; on a second attach injectFragment
        // does nothing.
        ensureComponentManager();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a context wrapped for this fragment, so views inflated here see
        // the fragment's component.
        return superInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper manager = componentManager;
        // The condition holds on a first attach, when no wrapper exists yet, or when the saved
        // wrapper's activity is this same activity.
        y.b.O(manager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(manager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectFragment();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses Hilt's DefaultViewModelFactories so that view models created for this fragment can
        // receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
