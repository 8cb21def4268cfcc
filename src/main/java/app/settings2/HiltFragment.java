/*
 * Base fragment that supplies SettingsFragment with a component-backed context and its
 * dependencies. The component manager is built once under componentLock and the context wrapper
 * once in initContextWrapper. injectFragment fills SettingsFragment fields from the component's
 * app-level and activity-level parts. onAttach(Context) and onAttach(Activity) both call super,
 * then initContextWrapper, then injectFragment.
 */
package app.settings2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;


import provider.ValueProvider;

import support.EmptySerializers;

public abstract class HiltFragment extends app.navigation.BaseFragment implements ValueProvider {
    public volatile FragmentComponentManager componentManager;
    /**
     * Holds the ContextWrapper from createContextWrapper; getContext returns it and
     * onAttach(Activity) compares its activity with the new host.
     */
    public ContextWrapper viewComponentManager;
    public boolean contextReady;
    public final Object componentLock = new Object();
    /**
     * Flipped before any field is assigned, so a failure during injection is not retried on a
     * later attach.
     */
    public boolean injected = false;

    @Override
    public final Object provideValue() {
        // Double-checked locking: the volatile field lets callers skip the lock once set, and the
        // lock ensures a single FragmentComponentManager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only while there is no parent context and contextReady is false, for
        // example before the first onAttach.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        // Builds the wrapper on demand if no onAttach has built it yet.
        initContextWrapper();
        return viewComponentManager;
    }

    @Override
    public final void onAttach(Context context) {
        // The host context must be set by super.onAttach before initContextWrapper wraps
        // super.getContext().
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps the inflater's settings but swaps in a component-backed context wrapper.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    public final void initContextWrapper() {
        // Built once; later calls keep the first context wrapper even if the parent context changes.
        if (viewComponentManager == null) {
            Context parentContext = super.getContext();
            this.viewComponentManager = FragmentComponentManager.createContextWrapper(parentContext, this);
            // contextReady stores keepsDetachedContext for the parent context; getContext consults
            // it once the parent context is gone.
            this.contextReady = EmptySerializers.keepsDetachedContext(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            // Fields are injected only once per fragment instance
            injected = true;
            Object component = provideValue();
            // Only SettingsFragment subclasses work here; another subclass fails the cast with
            // ClassCastException at first attach.
            SettingsFragment fragment = (SettingsFragment) HiltFragment.this;
            app.di.ActivityComponent settingsComponent =
                    (app.di.ActivityComponent) component;
            app.di.AppComponent appComponent = settingsComponent.appComponent;
            fragment.vennConfig = (app.product2.VennConfig) appComponent.configSourceProvider.get();
            fragment.localeUtil = settingsComponent.appComponent.storeLocaleManagerProvider.get();
            fragment.vennSharedPreferences = (app.product2.VennSharedPreferences) appComponent.getSessionProvider.get();
            // router, buttonLinker and typefaces come from the activity-level impl; the other
            // fields come from appComponent.
            app.di.ActivityComponentImpl settingsImpl = settingsComponent.activityImpl;
            fragment.router = settingsImpl.getRouter();
            fragment.buttonLinker = (app.product2.ButtonLinker) settingsImpl.typefacesProvider.get();
            fragment.currencySelectedService = settingsComponent.appComponent.getCurrencySelectedService();
            fragment.typefaces = settingsImpl.provideTypefaces();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before initContextWrapper, so on the first attach it is null and the check
        // passes.
        ContextWrapper wrapperContext = viewComponentManager;
        // Fails when a wrapper exists and FragmentComponentManager.findActivity of it is not this activity, so the fragment cannot
        // move between hosts.
        support.ApiResults.checkState(
                wrapperContext == null
                        || FragmentComponentManager.findActivity(wrapperContext) == activity,
                "onAttach called multiple times with different Context! Hilt"
                        + " Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return EmptySerializers.wrapViewModelFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
