/*
 * Gives a BaseBottomSheetDialogFragment a Hilt component and injects pricing and navigation
 * helpers into the concrete ProductFragment. injectIfNeeded reads the generated component from
 * provideValue as an ActivityComponent, then fills four fields from its AppComponent and
 * activity-level providers. Both onAttach overloads call the superclass, build the context wrapper
 * once, then inject. getContext and onGetLayoutInflater return contexts wrapped around this
 * fragment.
 */
package app.outfit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponent;
import app.di.AppComponent;
import app.navigation.BaseBottomSheetDialogFragment;
import app.product2.VennConfig;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import app.navigation.AddToBasketFeedback;
import app.navigation.NavigationController;
import support.EmptySerializers;
import pricing.CurrencyHandler;
import provider.ValueProvider;
import common.ApiResults;

public abstract class HiltModuleFragment extends BaseBottomSheetDialogFragment implements ValueProvider {
    public ContextWrapper componentManager;
    public boolean componentReady;
    public final Object componentLock = new Object();
    /**
     * Volatile because it is set under componentLock but read without it.
     */
    public volatile FragmentComponentManager componentHolder;
    public boolean injected = false;

    @Override // provider.ValueProvider
    public final Object provideValue() {
        // Double-checked locking ensures only one FragmentComponentManager is created, even when
        // callers race.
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
        // Null only while there is no base context and componentReady is false.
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
        // Clones the inflater so that inflated views receive a wrapper tied to this fragment.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // The first call that finds the field null fixes both the wrapper and componentReady
            // from the base context at that moment.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentReady = EmptySerializers.isContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // Marked first, so later attaches never repeat injection.
            this.injected = true;
            ActivityComponent activityComponent = (ActivityComponent) provideValue();
            // Requires the concrete instance to be a ProductFragment.
            ProductFragment productFragment = (ProductFragment) this;
            AppComponent appComponent = activityComponent.appComponent;
            productFragment.vennConfig = (VennConfig) appComponent.configSourceProvider.get();
            productFragment.currencyHandler = (CurrencyHandler) appComponent.thirtySeventhProvider.get();
            // localFormat is built by calling AppComponent.createPriceFormatter instead of a
            // provider's get().
            productFragment.localFormat = AppComponent.createPriceFormatter(appComponent);
            // A new AddToBasketFeedback is created here around the NavigationController supplied
            // by the activity's viewModelFactoryProvider.
            productFragment.addToBasketViewUtil = new AddToBasketFeedback((NavigationController) activityComponent.activityImpl.viewModelFactoryProvider.get());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // Requires any existing wrapper to belong to the activity being attached, via
        // ApiResults.checkState.
        ApiResults.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is the superclass factory wrapped by EmptySerializers.
        return EmptySerializers.fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
