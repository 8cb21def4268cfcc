/*
 * Gives a BaseFragment a Hilt component and injects configuration values into the concrete
 * SubscriptionManagementFragment. The generated component from provideValue is cast to
 * StateHolderMarker and then to ActivityComponent, so it must implement both. injectIfNeeded then
 * fills three fields from AppComponent and activity-scope providers. Each onAttach overload calls
 * the superclass, creates the context wrapper once and injects, in that order.
 */
package app.outfit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponent;
import app.di.AppComponent;
import app.navigation.BaseFragment;
import app.product2.VennConfig;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import support.EmptySerializers;
import provider.ValueProvider;
import common.ApiResults;

public abstract class HiltSettingsFragment extends BaseFragment implements ValueProvider {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean componentReady;
    public final Object componentLock = new Object();
    /**
     * Volatile so that the unsynchronized read in provideValue sees a manager written under
     * componentLock.
     */
    public volatile FragmentComponentManager componentHolder;
    public boolean injected = false;

    @Override // provider.ValueProvider
    public final Object provideValue() {
        // The inner null check inside the lock keeps two concurrent first calls from creating two
        // managers.
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no base context this returns null unless componentReady is true; otherwise it
        // returns the wrapper.
        if (super.getContext() == null && !this.componentReady) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context that wraps the inflater's context and this fragment.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // The cast assumes createContextWrapper yields a FragmentContextWrapper;
            // componentReady is read from the same base context.
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentReady = EmptySerializers.isContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        // The flag goes up before the lookups, so injection runs at most once.
        if (!this.injected) {
            this.injected = true;
            StateHolderMarker stateHolderMarker = (StateHolderMarker) provideValue();
            // Only a SubscriptionManagementFragment instance passes this cast.
            SubscriptionManagementFragment subscriptionManagementFragment = (SubscriptionManagementFragment) this;
            ActivityComponent activityComponent = (ActivityComponent) stateHolderMarker;
            AppComponent appComponent = activityComponent.appComponent;
            subscriptionManagementFragment.vennConfig = (VennConfig) appComponent.configSourceProvider.get();
            // galleryConfig receives a price formatter built by AppComponent.createPriceFormatter,
            // not one taken from a provider.
            subscriptionManagementFragment.galleryConfig = AppComponent.createPriceFormatter(appComponent);
            subscriptionManagementFragment.subscriptionConfig = activityComponent.activityScope.buttonLinkerProvider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentManager;
        // Checks through ApiResults.checkState that an existing wrapper's activity is the one now
        // attaching.
        ApiResults.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass view-model factory through EmptySerializers.
        return EmptySerializers.fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
