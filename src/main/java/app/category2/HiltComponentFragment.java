/*
 * Gives a BaseFragment a Hilt component and injects its dependencies, assuming the concrete
 * instance is a CategoriesFragment. Each onAttach overload calls the superclass, builds the
 * context wrapper once through ensureComponentManager, then runs injectIfNeeded. injectIfNeeded
 * reads the generated component from provideValue and copies values from its ActivityComponent and
 * AppComponent into the fragment's fields. getContext and onGetLayoutInflater then hand out
 * contexts wrapped around this fragment.
 */
package app.category2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponent;
import app.di.AppComponent;
import app.navigation.BaseFragment;
import app.product2.DispatcherProvider;
import app.product2.VennConfig;
import app.product2.VennSharedPreferences;
import analytics.ProductFeed;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import support.EmptySerializers;
import provider.ValueProvider;
import common.ApiResults;

public abstract class HiltComponentFragment extends BaseFragment implements ValueProvider {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean componentReady;
    public final Object componentLock = new Object();
    /**
     * Volatile so that a manager created inside the lock is visible to threads that read it
     * without locking.
     */
    public volatile FragmentComponentManager componentHolder;
    public boolean injected = false;

    @Override // provider.ValueProvider
    public final Object provideValue() {
        // Double-checked locking: the outer check avoids the lock once the manager exists, and the
        // inner one keeps two racing callers from both creating it.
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
        // Returns null only when there is no base context and componentReady is false; otherwise
        // it creates the wrapper if needed and returns it in place of the base context.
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
        // Views inflated through the clone see a wrapper tied to this fragment as their context.
        return result.cloneInContext(new ViewComponentManager.FragmentContextWrapper(result, this));
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            // Recorded together with the wrapper; getContext reads it to decide whether to keep
            // returning the wrapper after the base context is gone.
            this.componentReady = EmptySerializers.isContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before the lookups, so a second attach never repeats injection.
            this.injected = true;
            CategoriesEntryPoint entryPoint = (CategoriesEntryPoint) provideValue();
            CategoriesFragment categoriesFragment = (CategoriesFragment) this;
            ActivityComponent activityComponent = (ActivityComponent) entryPoint;
            AppComponent appComponent = activityComponent.appComponent;
            categoriesFragment.vennConfig = (VennConfig) appComponent.configSourceProvider.get();
            categoriesFragment.configHolder = (VennSharedPreferences) appComponent.getSessionProvider.get();
            categoriesFragment.router = activityComponent.activityScope.provideRouter();
            categoriesFragment.analytics = (ProductFeed) appComponent.twentyFirstProvider.get();
            DispatcherProvider dispatcherProvider = (DispatcherProvider) appComponent.sixthProvider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentManager;
        // A wrapper that already exists must come from the same activity that is now attaching;
        // that condition and the message go to ApiResults.checkState.
        ApiResults.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return EmptySerializers.fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
