/*
 * Base for a fragment that needs only a navigator and a button linker from a Hilt fragment
 * component. Either onAttach overload builds a context wrapper once and then fills those two
 * fields once. getContext and the inflater hand out contexts wrapped around this fragment.
 * provideValue creates the component manager lazily under componentLock.
 */
package app.loyalty;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.navigation.BaseFragment;
import provider.ValueProvider;

import support.EmptySerializers;

import app.di.ActivityComponent;

import app.product2.VennConfig;
import app.product2.ButtonLinker;

import util.ApiResults;

public abstract class BaseHiltFragmentLite extends BaseFragment implements ValueProvider {
    /**
     * volatile lets the unlocked read in provideValue see a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public android.content.ContextWrapper contextWrapper;
    public boolean contextReady;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is false; once the flag is
        // true, the cached wrapper outlives the base context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object provideValue() {
        // Checked again inside the lock, so concurrent callers share one manager.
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
        return EmptySerializers.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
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
        // Clones the inflater so that inflated views see the wrapped context.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        // Built once, from the base context at first use, and never replaced.
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = EmptySerializers.isSupportedContext(super.getContext());
        }
    }

    // Injects the dependencies of the concrete fragment, only once.
    public final void injectFields() {
        if (this.injected) {
            return;
        }
        // Set before the lookups, so repeat attaches skip them even if one throws.
        this.injected = true;
        // The component must be a FragmentEntryPoint and an ActivityComponent, and this fragment a
        // FilterKey, or the casts throw.
        FragmentEntryPoint entryPoint = (FragmentEntryPoint) provideValue();
        FilterKey filterKey = (FilterKey) this;
        ActivityComponent activityComponent = (ActivityComponent) entryPoint;
        filterKey.navigator = (VennConfig) activityComponent.appComponent.configSourceProvider.get();
        filterKey.buttonLinker = (ButtonLinker) activityComponent.activityComponent.typefacesProvider.get();
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = this.contextWrapper;
        // Throws when a wrapper already exists for a different activity.
        ApiResults.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFields();
    }
}
