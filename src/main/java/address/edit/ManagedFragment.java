/*
 * Base for a fragment whose dependencies come from a Hilt fragment component. Either onAttach
 * overload builds a context wrapper once and then fills the concrete fragment's fields once.
 * getContext and the layout inflater hand out contexts wrapped around this fragment. provideValue
 * creates the component manager lazily under componentLock.
 */
package address.edit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.product2.VennConfig;
import app.product2.ButtonLinker;
import app.theme.placeholder.ResourceProvider;

import app.di.ActivityComponent;

import app.navigation.BaseFragment;
import provider.ValueProvider;

import hiltsupport.EmptySerializers;

import app.compose.ApiResults;

public abstract class ManagedFragment extends NamedFragment implements ValueProvider {
    /**
     * Read outside the lock in provideValue; volatile lets the double-checked creation publish a
     * fully built manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set together with contextWrapper; when true, getContext keeps returning the wrapper after
     * the base context has gone null.
     */
    public boolean contextReady;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is false; otherwise it
        // builds the wrapper if needed and returns it.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object provideValue() {
        // Checked once without the lock and again inside it, so concurrent callers end up sharing
        // a single manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return EmptySerializers.fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFields();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater so that views inflated for this fragment see a context wrapped
        // around it.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        // Built once, from the base context at first use; later calls keep that wrapper even if
        // the base context changes.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = EmptySerializers.disablesGetContextFix(super.getContext());
        }
    }

    // Injects the dependencies of the concrete fragment, only once.
    public final void injectFields() {
        if (this.injected) {
            return;
        }
        // Set first, so a second attach or a re-entrant call returns at once; the flag stays set
        // even if a lookup below throws.
        this.injected = true;
        Object entryPoint = provideValue();
        // The cast only succeeds when the concrete subclass is AddOrEditAddressFragment; any other
        // subclass gets a ClassCastException here.
        AddOrEditAddressFragment fragment = (AddOrEditAddressFragment) this;
        ActivityComponent activityComponent = (ActivityComponent) entryPoint;
        fragment.navigator = (VennConfig) activityComponent.appComponent.configSourceProvider.get();
        fragment.analytics = (ButtonLinker) activityComponent.activityComponent.typefacesProvider.get();
        fragment.router = activityComponent.activityComponentImpl.getRouter();
        fragment.eventTracker = (ResourceProvider) activityComponent.appComponent.fortyFifthProvider.get();
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Throws if an existing wrapper belongs to a different activity, as when a retained
        // instance is attached to a new one.
        ApiResults.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFields();
    }
}
