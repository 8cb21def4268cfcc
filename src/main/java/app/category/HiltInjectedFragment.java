/*
 * Base fragment that gives CategoryFragment a component-aware context and fills its dependencies
 * from the app and activity components. Its context getter, both attach overloads and the layout
 * inflater all go through initContext, so one wrapped context serves every lookup. Both attach
 * paths then call injectMembers. That step casts the component returned by provideValue and copies
 * each provider's value into the fields of the concrete fragment. The concrete subclass must be
 * CategoryFragment, or the cast in injectMembers fails.
 */
package app.category;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dorravex.model.shared.ImagePreferenceContext;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;


import app.navigation.BaseFragment;

import app.filter.paging.ProductPagesRepository;

import app.di.ActivityComponent;
import app.di.AppComponent;

import app.filter.FilterRepository;

import category.cache.CategoryRepository;


import provider.ValueProvider;

public abstract class HiltInjectedFragment extends BaseFragment implements ValueProvider {
    /**
     * Created once by initContext from the base context; getContext returns it, and
     * onAttach(Activity) checks it against the new activity.
     */
    public ContextWrapper componentContext;
    /**
     * When true, getContext builds and returns the wrapper even while the base context is still
     * null.
     */
    public boolean contextReady;
    /**
     * Volatile so a thread that skips the lock in provideValue sees a fully built manager, not a
     * half-published one.
     */
    public volatile FragmentComponentManager componentManager = null;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads so the fields are filled only on the first attach.
     */
    public boolean injected = false;

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object provideValue() {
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
    public final Context getContext() {
        // Before attach, and without the readiness flag, there is nothing to wrap, so null is
        // returned instead of a wrapper around null.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectMembers();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapped context makes views inflated by this fragment
        // resolve their context through the fragment component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    public final void initContext() {
        // Only the first call builds the wrapper; later attaches keep it, which is why
        // onAttach(Activity) rejects a different activity.
        if (this.componentContext == null) {
            Context baseContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
            this.contextReady = injection.EmptySerializers.isContextReady(super.getContext());
        }
    }

    // Fills the fragment's dependencies from the component, only once.
    public final void injectMembers() {
        if (!this.injected) {
            // The flag is set before any provider is read, so a repeat attach skips the whole
            // block.
            this.injected = true;
            // The same component object is cast to both CategoryFragmentInjector and
            // ActivityComponent, and any mismatch throws ClassCastException here.
            CategoryFragmentInjector injector = (CategoryFragmentInjector) provideValue();
            CategoryFragment fragment = (CategoryFragment) this;
            ActivityComponent activityComponent = (ActivityComponent) injector;
            AppComponent appComponent = activityComponent.appComponent;
            fragment.productPagesRepository = (ProductPagesRepository) appComponent.productPagesRepositoryProvider.get();
            fragment.categoriesService = (CategoryRepository) appComponent.categoryRepositoryProvider.get();
            fragment.vennConfig = appComponent.vennConfigProvider.get();
            // Unlike the other fields, the router comes from the activity scope, not from an
            // app-wide provider.
            fragment.router = activityComponent.activityScope.getRouter();
            fragment.sessionStore = (app.product2.ShopifySharedPreferences) appComponent.sessionProvider.get();
            fragment.productCellRowContext = appComponent.productCellRowContextProvider.get();
            fragment.imagePreferenceContext = (ImagePreferenceContext) appComponent.imagePreferenceContextProvider.get();
            fragment.filterOptionsRepositoryImpl = (FilterRepository) appComponent.filterRepositoryProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper l_2Var = this.componentContext;
        // The check passes on a first attach, when the wrapper is still null. On a later attach it
        // fails with this message if the stored wrapper belongs to another activity.
        common.ApiResults.checkState(l_2Var == null || FragmentComponentManager.findActivity(l_2Var) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectMembers();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory from the superclass is passed through the wrapper instead of being
        // returned directly.
        return injection.EmptySerializers.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
