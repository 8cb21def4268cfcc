/*
 * Sets up Hilt for DiscoverSplitFragment. The base lazily creates one FragmentComponentManager,
 * wraps the fragment's context and inflater in its context wrapper, and on either onAttach
 * overload injects vennConfig and router once. Both onAttach overloads call ensureComponentManager
 * before injectIfNeeded. provideValue's component must be an ActivityComponent, because
 * injectIfNeeded casts it.
 */
package app.category2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponent;
import app.di.AppComponent;
import app.navigation.BaseFragment;
import app.product2.VennConfig;
import common.ApiResults;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import provider.ValueProvider;
import support.EmptySerializers;

/**
 * Hilt base of DiscoverSplitFragment, as ImagePreferenceFragment is DiscoverFragment's: it wraps the
 * fragment's context for Hilt and, on attach, injects the config and the router from the fragment
 * component.
 */
public abstract class BackClickListener extends BaseFragment implements ValueProvider {
    /**
     * Built from the first attach's context and then kept. getContext returns this wrapper instead
     * of the plain context.
     */
    public ContextWrapper componentManager;
    /**
     * Set from EmptySerializers.isContextFixDisabled for the base context. When true, getContext
     * keeps returning the wrapper even when super.getContext() is null.
     */
    public boolean componentReady;
    public final Object componentLock = new Object();
    /**
     * volatile lets the unlocked first check see a manager that another thread assigned under
     * componentLock.
     */
    public volatile FragmentComponentManager componentHolder;
    /**
     * Both onAttach overloads call injectIfNeeded; this flag makes only the first call inject.
     */
    public boolean injected = false;

    @Override // provider.ValueProvider
    public final Object provideValue() {
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                // Checked again inside the lock, so two threads racing past the first check still
                // create only one manager.
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach, with componentReady false, there is no context to wrap.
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
        // Clones the inflater into the Hilt wrapper, so views it inflates see the component-aware
        // context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentReady = EmptySerializers.isContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // Set before the fields are filled, so a later call returns at once.
            this.injected = true;
            ActivityComponent component = (ActivityComponent) provideValue();
            // A subclass other than DiscoverSplitFragment fails here with ClassCastException.
            DiscoverSplitFragment fragment = (DiscoverSplitFragment) this;
            AppComponent appComponent = component.appComponent;
            fragment.vennConfig = (VennConfig) appComponent.configSourceProvider.get();
            fragment.router = component.activityScope.getRouter();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // The condition holds on a first attach, when there is no wrapper yet, or when the earlier
        // wrapper's activity is this same activity.
        ApiResults.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // EmptySerializers builds the factory, given this fragment and the default factory.
        return EmptySerializers.fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
