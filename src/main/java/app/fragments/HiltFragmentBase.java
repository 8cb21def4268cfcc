/*
 * Hilt wiring for OrdersFragment: wraps the fragment's context, builds its component manager
 * lazily and fills the fragment's fields once. Both onAttach overloads call ensureComponentManager
 * and then inject. getContext and onGetLayoutInflater hand out the wrapped context, and
 * provideValue supplies the component whose providers inject reads. The component manager is
 * shared across threads through a volatile field and a lock.
 */
package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponentImpl;
import app.di.AppComponent;
import app.di.FragmentComponentImpl;

import app.navigation.BaseFragment;
import app.navigation.ScreenViewTracker;


import app.theme.placeholder.ResourceProvider;

import common.ApiResults;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import injection.EmptySerializers;

import provider.ValueProvider;

public abstract class HiltFragmentBase extends BaseFragment implements ValueProvider {
    public ContextWrapper componentManager;
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    public boolean componentInjected;
    public boolean injectionDone = false;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only while there is no base context and componentInjected is false; once
        // the wrapper exists and the flag is true, the wrapper is returned even after the base
        // context is gone.
        if (super.getContext() == null && !this.componentInjected) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a context wrapped around the fragment, so the views it
        // inflates see that context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // provider.ValueProvider
    public final Object provideValue() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check stops two threads from each building one.
        if (this.generatedComponent == null) {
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
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentInjected = EmptySerializers.isHiltContext(super.getContext());
        }
    }

    public final void inject() {
        // The flag is set before any provider is read, so the second onAttach call skips this
        // block.
        if (!this.injectionDone) {
            this.injectionDone = true;
            // Requires this object to be an OrdersFragment and the component a
            // FragmentComponentImpl; otherwise a ClassCastException is thrown.
            OrdersFragmentInjector injector = (OrdersFragmentInjector) provideValue();
            OrdersFragment fragment = (OrdersFragment) this;
            FragmentComponentImpl component = (FragmentComponentImpl) injector;
            AppComponent appComponent = component.appComponent;
            fragment.vennConfig = appComponent.vennConfigProvider.get();
            ActivityComponentImpl activityComponent = component.activityComponent;
            fragment.router = activityComponent.getRouter();
            fragment.configHolder = activityComponent.buttonLinkerProvider.get();
            fragment.analyticsService = (ScreenViewTracker) appComponent.screenViewTrackerProvider.get();
            fragment.resourceProvider = (ResourceProvider) appComponent.resourceProviderProvider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // This check must run before ensureComponentManager, because afterwards the wrapper is
        // never null. A wrapper bound to a different activity fails checkState with this message.
        ApiResults.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory to EmptySerializers.withHiltFactory and returns what it gives
        // back as this fragment's view model factory.
        return EmptySerializers.withHiltFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
