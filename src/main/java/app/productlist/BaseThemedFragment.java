/*
 * Base for a product-list fragment that gets its dependencies from Hilt. On the first attach,
 * ensureComponentManager wraps the host context, and inject copies the router, config, activity
 * holder, typefaces, resources, analytics, button linker and image loader into the fragment. The
 * wrapper is shared through getContext and the cloned inflater. Creating the component and
 * injecting the fields each happen at most once, however many times attach runs.
 */
package app.productlist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.support.EmptySerializers;

import provider.ValueProvider;

import app.results.ApiResults;

import app.navigation.BaseFragment;

import app.di.ActivityComponent;
import app.di.ActivityComponentImpl;
import app.di.AppComponent;
import app.product2.VennConfig;
import app.product2.ButtonLinker;
import app.theme.placeholder.ResourceProvider;
import app.basket.BasketManager;
import analytics.ProductFeed;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

public abstract class BaseThemedFragment extends BaseFragment implements ValueProvider {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Volatile so that other threads see the manager fully built when they pass the unlocked null
     * check.
     */
    public volatile FragmentComponentManager component = null;
    public final Object componentLock = new Object();
    /**
     * Stores the isContextFixDisabled result that getContext reads; the inject guard is
     * injectedFlag.
     */
    public boolean injected = false;

    @Override
    public final Object provideValue() {
        // The lock is taken only while the component is missing, and the inner check keeps two
        // racing threads from creating two managers.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null unless isContextFixDisabled gave true. After that it
        // always returns the wrapper, not the raw host context.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater see the fragment's Hilt-aware context wrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureComponentManager() {
        // Created once from the first super context; later calls reuse it, which is why
        // onAttach(Activity) checks for a change of activity.
        if (this.componentManager == null) {
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = EmptySerializers.isContextFixDisabled(super.getContext());
        }
    }

    // Injects the fragment's dependencies once.
    public final void inject() {
        // Guarded because attach can reach inject through both onAttach overloads.
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            // This cast means only ProductListFragment may extend this class; any other subclass
            // throws ClassCastException here.
            ProductListFragment productListFragment = (ProductListFragment) this;
            ActivityComponent activityComponent = (ActivityComponent) provideValue();
            // Most bindings come from the activity-scoped part, the rest from the app-wide
            // component through its providers.
            ActivityComponentImpl activityComponentImpl = activityComponent.activityComponentImpl;
            productListFragment.router = activityComponentImpl.getRouter();
            AppComponent appComponent = activityComponent.appComponent;
            productListFragment.vennConfig = (VennConfig) appComponent.configSourceProvider.get();
            productListFragment.activityHolder = activityComponent.activityHolder();
            productListFragment.typefaces = activityComponentImpl.provideTypefaces();
            productListFragment.resourceProvider = (ResourceProvider) appComponent.fortyFifthProvider.get();
            BasketManager basketManager = (BasketManager) appComponent.thirtyEighthProvider.get();
            productListFragment.analytics = (ProductFeed) appComponent.twentyFirstProvider.get();
            productListFragment.buttonLinker = (ButtonLinker) activityComponentImpl.typefacesProvider.get();
            productListFragment.imageLoader = (CacheDataSource.Factory) appComponent.fiftyFirstProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentManager;
        // Allows the first attach, when no wrapper exists, and a re-attach to the same activity. A
        // different activity fails the check, since the cached wrapper would still point at the
        // old one.
        ApiResults.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can supply view models for this fragment.
        return EmptySerializers.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Set once, on the first inject call.
     */
    public boolean injectedFlag = false;
}
