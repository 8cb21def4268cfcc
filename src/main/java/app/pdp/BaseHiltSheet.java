/*
 * Connects a full-screen fragment to Hilt and fills the fields of ProductPageFragment. It follows
 * the same steps as the dialog variant, but extends BaseFragment and targets a different subclass.
 * A lazily created FragmentComponentManager supplies the generated component, and a context
 * wrapper built on first attach backs both getContext and the inflater. The onAttach overloads
 * create that wrapper first and then run the one-time injection. The object has to be a
 * ProductPageFragment for injectOnce's cast to succeed.
 */
package app.pdp;

import android.content.ContextWrapper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import analytics.ProductFeed;
import app.common.ApiResults;
import app.di.ActivityComponent;
import app.di.ActivityComponentImpl;
import app.di.AppComponent;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory;
import app.navigation.BaseFragment;
import app.navigation.ScreenViewTracker;
import app.product2.AppConfig;
import app.product2.AppSharedPreferences;
import app.product2.ButtonLinker;
import app.product2.LocaleProvider;
import app.product2.LocaleSharedPreferences;
import app.theme.placeholder.ResourceProvider;
import app.util.EmptySerializers;
import pricing.CurrencyHandler;
import provider.ValueProvider;

public abstract class BaseHiltSheet extends BaseFragment implements ValueProvider {
    /**
     * It is volatile because provideValue reads it outside the lock. Assignment happens only
     * inside the synchronized block.
     */
    public volatile FragmentComponentManager componentHolder;
    /**
     * Built lazily from super.getContext() and never replaced once set.
     */
    public ContextWrapper componentManager;
    /**
     * Copied from EmptySerializers.isHiltContext when the wrapper is created. A true value keeps
     * getContext returning the wrapper after the framework context becomes null.
     */
    public boolean disableGetContext;
    public final Object lock = new Object();
    /**
     * Once true, injectOnce returns immediately, so fields are not overwritten by a second attach.
     */
    public boolean injected = false;

    @Override // provider.ValueProvider
    public final Object provideValue() {
        // The second null check inside the lock means only the first thread to enter creates the
        // manager.
        if (this.componentHolder == null) {
            synchronized (this.lock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no framework context and the flag is false.
        // Otherwise it hands back the wrapper, creating it if needed.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Builds the factory from the superclass default via
        // EmptySerializers.createHiltViewModelFactory.
        return EmptySerializers.createHiltViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Needs super.getContext() to be non-null here, which the onAttach overrides ensure by
            // calling super first.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = EmptySerializers.isHiltContext(super.getContext());
        }
    }

    public final void injectOnce() {
        if (this.injected) {
            return;
        }
        // Marked done before the lookups, so a throw in the middle leaves the fields partly set
        // and does not retry.
        this.injected = true;
        // The component is cast to this injector type and then to ActivityComponent, so it must
        // implement both.
        ProductPageFragment_GeneratedInjector injector = (ProductPageFragment_GeneratedInjector) provideValue();
        ProductPageFragment productPageFragment = (ProductPageFragment) this;
        ActivityComponent activityComponent = (ActivityComponent) injector;
        AppComponent appComponent = activityComponent.appComponent;
        // Each field is filled from an app-level provider or an activity-level one and cast to its
        // declared type. One field is built directly as an AddToBasketFeedback around a
        // NavigationController.
        productPageFragment.settingsProvider = (app.product2.VennConfig) appComponent.configSourceProvider.get();
        productPageFragment.basketHelper = (ScreenViewTracker) appComponent.fiftyThirdProvider.get();
        ActivityComponentImpl activityComponentImpl = activityComponent.activityComponent;
        productPageFragment.stockRepository = (ButtonLinker) activityComponentImpl.typefacesProvider.get();
        productPageFragment.addToBasketViewUtil = new app.navigation.AddToBasketFeedback((app.navigation.NavigationController) activityComponentImpl.viewModelFactoryProvider.get());
        productPageFragment.webBridge = (ResourceProvider) appComponent.fortyFifthProvider.get();
        productPageFragment.router = activityComponentImpl.router();
        productPageFragment.analytics = (ProductFeed) appComponent.twentyFirstProvider.get();
        productPageFragment.navigator = activityComponentImpl.provideTypefaces();
        productPageFragment.imageLoader = (Factory) appComponent.fiftyFirstProvider.get();
        productPageFragment.cartRepository = (LocaleProvider) appComponent.thirtyFifthProvider.get();
        appComponent.getCreateNotifier();
        productPageFragment.uiState = (LocaleSharedPreferences) appComponent.createScheduler.get();
        productPageFragment.wishlistHandler = (CurrencyHandler) appComponent.thirtySeventhProvider.get();
        productPageFragment.events = (app.product2.VennSharedPreferences) appComponent.getSessionProvider.get();
        productPageFragment.pricingHelper = AppComponent.createPriceFormatter(appComponent);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning with the Hilt wrapper ties inflated views to this fragment's component instead
        // of the plain host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        // The superclass attach runs first so the framework context is available to
        // ensureComponentManager.
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // The check passes when no wrapper exists yet or when the existing wrapper belongs to the
        // same activity.
        ApiResults.require(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }
}
