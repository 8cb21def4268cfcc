/*
 * Base fragment that gives BusinessDetailsFragment a Hilt component context and injects its
 * fields. provideValue builds a single FragmentComponentManager on first use, initContextWrapper
 * wraps the host context, and getContext returns that wrapper. injectFragment takes values from
 * the component and assigns them to the subclass. Both onAttach overloads run super.onAttach, then
 * initContextWrapper, then injectFragment.
 */
package app.settings2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.di.StorefrontClientProvider;

import app.login.CustomerRepository;
import app.login.SavedNameSync;

import provider.ValueProvider;

import shopify.login.ShopifyGraphClientHolder;

import support.EmptySerializers;

public abstract class HiltContextFragment extends app.navigation.BaseFragment implements ValueProvider {
    /**
     * Created on the first provideValue call; volatile so a thread reading it outside the lock
     * sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    /**
     * Holds what keepsDetachedContext returned for the parent context; lets getContext still
     * return the wrapper after super.getContext() turns null.
     */
    public boolean contextReady;
    public final Object componentLock = new Object();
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
        // Before attach (no parent context, contextReady false) this returns null instead of
        // wrapping a null context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so super.getContext() is non-null when initContextWrapper
        // reads it.
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapper built from it, so views inflated here get the
        // component-backed context.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper; a later host context is not picked up, and
        // onAttach(Activity) checks against this first wrapper.
        if (contextWrapper == null) {
            Context parentContext = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(parentContext, this);
            this.contextReady = EmptySerializers.keepsDetachedContext(super.getContext());
        }
    }

    /** The subscriptions held while the view exists (cleared when it is destroyed). */
    public final io.reactivex.rxjava3.disposables.CompositeDisposable getCompositeDisposable() {
        return getCreateDestroyDisposable();
    }

    public final void injectFragment() {
        if (!injected) {
            // Fields are injected only once per fragment instance
            injected = true;
            // provideValue creates the component manager if needed, so injection works even if
            // nothing requested the component earlier.
            Object component = provideValue();
            // The cast requires the concrete instance to be a BusinessDetailsFragment; any other
            // subclass throws ClassCastException on first attach.
            BusinessDetailsFragment fragment = (BusinessDetailsFragment) HiltContextFragment.this;
            app.di.ActivityComponent businessDetailsComponent = (app.di.ActivityComponent) component;
            app.di.AppComponent appComponent = businessDetailsComponent.appComponent;
            fragment.vennConfig = (app.product2.VennConfig) appComponent.configSourceProvider.get();
            fragment.router = businessDetailsComponent.activityImpl.createRouter();
            fragment.vennEndpoint = appComponent.createApiClient();
            fragment.vennSharedPreferences = (app.product2.VennSharedPreferences) appComponent.getSessionProvider.get();
            ShopifyGraphClientHolder shopifyGraphClientHolder = new ShopifyGraphClientHolder(
                (StorefrontClientProvider) businessDetailsComponent.appComponent.preferencesHolder.get());
            CustomerRepository customerRepository = (CustomerRepository) appComponent.customerRepositoryProvider.get();
            SavedNameSync savedNameSync = new SavedNameSync((app.product2.VennSharedPreferences) businessDetailsComponent.appComponent.getSessionProvider.get());
            // The injected flag was set before these assignments, so an exception partway leaves
            // later fields unset and a later attach does not retry.
            fragment.locationPickedService = (LocationPickedService) appComponent.locationPickedServiceProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initContextWrapper so the check sees the wrapper from an earlier attach, or
        // null on the first one.
        ContextWrapper wrapperContext = contextWrapper;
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
        // The superclass default factory is passed, with this fragment, through
        // EmptySerializers.wrapViewModelFactory.
        return EmptySerializers.wrapViewModelFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
