/*
 * Connects a bottom-sheet dialog fragment to Hilt and fills the fields of ProductDetailFragment.
 * It builds a FragmentComponentManager lazily, and wraps both the host context and the layout
 * inflater so they resolve against that manager's component. It also supplies a Hilt view-model
 * factory and copies bindings from the app and activity components into the fragment. Both
 * onAttach overloads call ensureComponentManager before injectOnce, so the wrapper exists before
 * any field is set. The object must be a ProductDetailFragment, or the cast in injectOnce fails.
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
import app.navigation.BaseBottomSheetDialogFragment;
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

public abstract class BaseHiltFragment extends BaseBottomSheetDialogFragment implements ValueProvider {
    /**
     * Created once in provideValue. It is volatile so that the unlocked null check there sees a
     * fully built manager from any thread.
     */
    public volatile FragmentComponentManager componentHolder;
    /**
     * Wrapper handed out by getContext. Only the first ensureComponentManager call builds it from
     * the framework context, and later calls keep it.
     */
    public ContextWrapper componentManager;
    /**
     * Taken from EmptySerializers.isHiltContext when the wrapper is built. When true, getContext
     * returns the wrapper even while the framework context is null.
     */
    public boolean disableGetContext;
    public final Object lock = new Object();
    /**
     * Makes injectOnce set the fields at most once, however many times onAttach runs.
     */
    public boolean injected = false;

    @Override // provider.ValueProvider
    public final Object provideValue() {
        // The outer check skips the lock once the manager exists. The inner check stops two
        // threads that both saw null from each creating a manager.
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
        // Example: while detached, the framework context is null. If the flag is false, this
        // returns null. If it is true, it returns the cached wrapper, building it first if needed.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models for this fragment come from the factory built by createHiltViewModelFactory
        // around the superclass default.
        return EmptySerializers.createHiltViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // A later attach to a different host keeps this first wrapper, which is why
            // onAttach(Activity) compares hosts before calling here.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = EmptySerializers.isHiltContext(super.getContext());
        }
    }

    public final void injectOnce() {
        if (this.injected) {
            return;
        }
        // The flag is set before any lookup, so an exception part-way through is not retried on
        // the next attach.
        this.injected = true;
        // The generated component must implement both this injector type and ActivityComponent, or
        // these casts throw.
        ProductDetailFragment_GeneratedInjector injector = (ProductDetailFragment_GeneratedInjector) provideValue();
        ProductDetailFragment productDetailFragment = (ProductDetailFragment) this;
        ActivityComponent activityComponent = (ActivityComponent) injector;
        AppComponent appComponent = activityComponent.appComponent;
        // App-wide bindings come from the providers on appComponent and activity-scoped ones from
        // activityComponentImpl. Each get() result is cast to the field's type.
        productDetailFragment.imageLoader = (app.product2.VennConfig) appComponent.configSourceProvider.get();
        productDetailFragment.backNavigator = (ScreenViewTracker) appComponent.fiftyThirdProvider.get();
        ActivityComponentImpl activityComponentImpl = activityComponent.activityComponent;
        productDetailFragment.tracker = (ButtonLinker) activityComponentImpl.typefacesProvider.get();
        productDetailFragment.addToBasketViewUtil = new app.navigation.AddToBasketFeedback((app.navigation.NavigationController) activityComponentImpl.viewModelFactoryProvider.get());
        productDetailFragment.sharedState = (ResourceProvider) appComponent.fortyFifthProvider.get();
        productDetailFragment.router = activityComponentImpl.router();
        productDetailFragment.analytics = (ProductFeed) appComponent.twentyFirstProvider.get();
        productDetailFragment.navigationController = activityComponentImpl.provideTypefaces();
        productDetailFragment.pendingState = (Factory) appComponent.fiftyFirstProvider.get();
        productDetailFragment.dataSource = (LocaleProvider) appComponent.thirtyFifthProvider.get();
        appComponent.getCreateNotifier();
        productDetailFragment.reviewsSource = (LocaleSharedPreferences) appComponent.createScheduler.get();
        productDetailFragment.helper = (CurrencyHandler) appComponent.thirtySeventhProvider.get();
        productDetailFragment.sizeGuide = (app.product2.VennSharedPreferences) appComponent.getSessionProvider.get();
        productDetailFragment.cartHelper = AppComponent.createPriceFormatter(appComponent);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a Hilt context wrapper, so views inflated through it reach
        // this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        // super runs first so that super.getContext() is already set when ensureComponentManager
        // reads it.
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // The condition holds on the first attach, when there is no wrapper yet, or when the
        // wrapper's activity is this same activity. ApiResults.require receives it with the
        // message for the re-attach case.
        ApiResults.require(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }
}
