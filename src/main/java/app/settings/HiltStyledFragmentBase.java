/*
 * Each onAttach overload checks the activity, builds the context wrapper if it is missing and then
 * runs inject. inject reads app component providers and the activity component's providers and
 * factory methods into PushNotificationFragment. getContext and onGetLayoutInflater expose that
 * wrapper, and provideValue builds the component manager behind a lock on first use.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.AppComponent;
import app.di.ActivityComponent;

import app.navigation.BaseFragment;

import app.product2.ButtonLinker;
import app.product2.VennConfig;
import app.product2.VennSharedPreferences;

import app.compose.ApiResults;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import hiltsupport.EmptySerializers;

import provider.ValueProvider;

/**
 * Hilt wiring for PushNotificationFragment: wraps the context, builds the fragment component lazily, and
 * fills the fragment's fields once.
 */
public abstract class HiltStyledFragmentBase extends BaseFragment implements ValueProvider {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    public boolean componentInjected;
    public boolean injectionDone = false;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only when there is no base context and componentInjected is false.
        if (super.getContext() == null && !this.componentInjected) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The result of createContextWrapper is cast to FragmentContextWrapper; any other type
        // throws ClassCastException.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // provider.ValueProvider
    public final Object provideValue() {
        if (this.generatedComponent == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a manager.
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // componentInjected comes from EmptySerializers.disablesGetContextFix on the base
            // context; when it is true, getContext keeps returning the wrapper after the base
            // context is null.
            this.componentInjected = EmptySerializers.disablesGetContextFix(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injectionDone) {
            // The flag is set before any lookup, so the second onAttach call leaves the fields as
            // they are.
            this.injectionDone = true;
            // These casts require this to be a PushNotificationFragment and the component an
            // ActivityComponent; otherwise ClassCastException is thrown.
            ActivityComponent injector = (ActivityComponent) provideValue();
            PushNotificationFragment fragment = (PushNotificationFragment) this;
            ActivityComponent component = injector;
            AppComponent appComponent = component.appComponent;
            fragment.vennSharedPreferences = (VennSharedPreferences) appComponent.getSessionProvider.get();
            fragment.buttonLinker = (ButtonLinker) component.activityComponentImpl.typefacesProvider.get();
            VennConfig discardedConfig = (VennConfig) appComponent.configSourceProvider.get();
            VennSharedPreferences sharedPreferences = (VennSharedPreferences) appComponent.getSessionProvider.get();
            VennConfig vennConfig = (VennConfig) appComponent.configSourceProvider.get();
            // The view model is built from its own provider lookups, not from the fields assigned
            // above.
            fragment.viewModel = new PushSettingsViewModel(vennConfig, sharedPreferences);
            // The router is built by a factory method on the activity component, not read from a
            // provider.
            fragment.router = component.activityComponentImpl.createRouter();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentManager;
        // Must run before ensureComponentManager, while a wrapper from an earlier attach can still
        // be compared; a different activity fails checkState with this message.
        ApiResults.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes the default factory through EmptySerializers.fragmentViewModelFactory and returns
        // the result.
        return EmptySerializers.fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
