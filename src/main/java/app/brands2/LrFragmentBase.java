/*
 * Gives BrandsFragment its Hilt component and sets its brandsService field from the app component.
 * c() creates the component manager on first use under a lock, and initComponentManager() builds
 * one context wrapper from the host context. getContext, both onAttach overloads and
 * injectFragment share these cached fields. Attaching calls the superclass, then builds the
 * wrapper, then injects.
 */
package app.brands2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.checkout.CategoryMenuRepository;
import app.di.AppComponent;
import app.di.FragmentComponentImpl;
import app.navigation.BaseFragment;
import app.product2.AppConfig;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class LrFragmentBase extends BaseFragment implements ov.b {

    /**
     * c() reads this field without the lock on its fast path; volatile makes a manager that
     * another thread stored fully visible.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper contextComponentManager;
    public boolean componentContextAttached;

    @Override
    public final Object c() {
        // The outer null test avoids locking after creation, and the inner test keeps two racing
        // threads from each making a manager.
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
        // Returns null before attach while the flag is false; once the flag is true, the cached
        // wrapper is returned even when there is no host context.
        if (super.getContext() == null && !componentContextAttached) {
            return null;
        }
        initComponentManager();
        return contextComponentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentManagerContextWrapper = this.contextComponentManager;
        boolean componentContext;
        // A first attach finds no wrapper and passes; a later attach passes only when the
        // wrapper's activity is the same activity.
        if (componentManagerContextWrapper == null || FragmentComponentManager.findActivity(componentManagerContextWrapper) == activity) {
            componentContext = true;
        }
        else {
            componentContext = false;
        }
        y.b.O(componentContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped for this fragment rather than the host's plain
        // context.
        return base.cloneInContext(FragmentComponentManager.createContextWrapper(base, this));
    }

    public final void initComponentManager() {
        // Only the first call builds the wrapper, and the flag is read from the host context at
        // that same moment.
        if (this.contextComponentManager == null) {
            Context superContext = super.getContext();
            this.contextComponentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superContext, this);
            this.componentContextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!this.injected) {
            // The flag is set first so the two onAttach overloads, which both reach here, inject
            // only once.
            this.injected = true;
            BrandsFragment_GeneratedInjector injector = (BrandsFragment_GeneratedInjector) c();
            BrandsFragment fragment = (BrandsFragment) this;
            AppComponent appComponent = ((FragmentComponentImpl) injector).appComponent;
            AppConfig appConfig = (AppConfig) appComponent.appConfigProvider.get();
            // brandsService is filled from the app component's category menu repository provider.
            fragment.brandsService = (CategoryMenuRepository) appComponent.categoryMenuRepositoryProvider.get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
