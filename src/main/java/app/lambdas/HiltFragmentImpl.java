/*
 * Base for HostFragment that lazily creates a FragmentComponentManager and wraps the fragment's
 * context in a ViewComponentManager.FragmentContextWrapper. On first attach it fills four
 * HostFragment fields: app config and resource provider from the singleton component, button
 * linker and activity binding from the activity component. getContext and both onAttach overloads
 * build the wrapper through initializeComponentContext, while the inflater gets a fresh wrapper of
 * its own. The injected flag limits injection to at most one run per instance.
 */
package app.lambdas;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.core.AppConfig;
import app.product2.ButtonLinker;

import app.di.ActivityComponentImpl;
import app.di.FragmentComponentImpl;
import app.di.SingletonComponentImpl;

import app.navigation.BaseFragment;

import app.theme.placeholder.ResourceProvider;

import provider.ValueProvider;

import support.Checks;

import util.FragmentSupport;

public abstract class HiltFragmentImpl extends BaseFragment implements ValueProvider {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile because generatedComponent reads it outside the lock; without it another thread
     * could see a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test avoids locking after creation, and the inner one
        // keeps a race from producing two managers.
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
        // Returns null while detached, so callers never get a wrapper around a null base, unless
        // the flag from FragmentSupport turned this off.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /**
     * Unlike the other overrides this one is not final, so a subclass can override it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call makes a new wrapper around the inflater rather than reusing componentContext.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the flag; later calls return without
        // changing either.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
            disableGetContextFix = FragmentSupport.isContextFixDisabled(super.getContext());
        }
    }

    /** Injects the fragment's dependencies once. */
    public final void inject() {
        if (!injected) {
            // Marked done before any lookup, so an exception during injection leaves the flag set
            // and injection is not attempted again.
            injected = true;
            HostFragmentInjector injector = (HostFragmentInjector) generatedComponent();
            HostFragment fragment = (HostFragment) this;
            FragmentComponentImpl component = (FragmentComponentImpl) injector;
            // App config and resource provider come from this singleton component, and button
            // linker and activity binding from the activity component.
            SingletonComponentImpl singletonComponent = component.singletonComponent;
            fragment.appConfig = (AppConfig) singletonComponent.appConfigProvider.get();
            ActivityComponentImpl activityComponent = component.activityComponent;
            fragment.buttonLinker = (ButtonLinker) activityComponent.buttonLinkerProvider.get();
            fragment.activityBinding = activityComponent.activityBinding();
            fragment.resourceProvider = (ResourceProvider) singletonComponent.resourceProviderProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper context = componentContext;
        // A second attach is accepted only if the stored wrapper's activity is the one now passed;
        // otherwise the check throws.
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
