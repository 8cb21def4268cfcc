/*
 * Base for a fragment whose dependencies come from a FragmentComponentManager that is built
 * lazily. Attaching builds a context wrapper tied to the fragment, then runs inject once to fill
 * BlogCategoriesFragment fields from the fragment, activity and singleton components. getContext
 * and the layout inflater hand out wrapped contexts, and the ViewModel factory is passed through
 * FragmentSupport.
 */
package app.blogcategories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;


import app.di.ActivityComponentImpl;
import app.di.FragmentComponentImpl;

import app.navigation.BaseFragment;

import provider.ValueProvider;

import support.Checks;

import util.FragmentSupport;

public abstract class HiltFragmentBase extends BaseFragment implements ValueProvider {
    public android.content.ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile so the double-checked creation in provideValue publishes a fully built manager to
     * other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object provideValue() {
        // The unlocked check skips the lock once the manager exists; the second check inside the
        // lock stops two threads that both saw null from making two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While the fragment is detached the base context is null, so this returns null instead of
        // a wrapper, unless FragmentSupport set disableGetContextFix when the wrapper was built.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater in a wrapped context makes views inflated by this fragment see the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeComponentContext() {
        // The wrapper and flag are built only once; later calls, including ones after a later
        // attach, keep the first pair.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentSupport.isContextFixDisabled(super.getContext());
        }
    }

    /** Injects the fragment's dependencies once. */
    public final void inject() {
        if (!injected) {
            // The flag is set before the casts and lookups, so a call that throws part way through
            // is not retried.
            injected = true;
            // These casts require the runtime object to be a BlogCategoriesFragment built from the
            // matching component; anything else throws ClassCastException.
            BlogCategoriesFragmentInjector injector = (BlogCategoriesFragmentInjector) generatedComponent();
            BlogCategoriesFragment fragment = (BlogCategoriesFragment) this;
            FragmentComponentImpl component = (FragmentComponentImpl) injector;
            fragment.vennConfig = component.singletonComponent.vennConfigProvider.get();
            ActivityComponentImpl activityComponent = component.activityComponent;
            fragment.buttonLinker = activityComponent.buttonLinkerProvider.get();
            fragment.router = activityComponent.router();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper context = componentContext;
        // On a repeat attach, the activity found from the stored wrapper must be this same
        // activity, or the state check fails with the message below.
        Checks.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FragmentSupport.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
