/*
 * Gives WebViewFragment its Hilt component and fills its fields from activity-level and app-level
 * providers. provideValue() creates the FragmentComponentManager on first use, and
 * initComponentManager() builds the context wrapper on first use. getContext, both onAttach
 * overloads and injectFragment share these cached results. Attaching runs the superclass, builds
 * the wrapper, then injects, and injection reaches the component only through provideValue().
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import category.cache.CategoryRepository;
import app.di.ActivityComponentImpl;
import app.di.AppComponent;
import app.di.FragmentComponentImpl;
import app.navigation.BaseFragment;
import app.prefs.CustomerPrefs;
import app.product2.AppConfig;
import app.theme.placeholder.ResourceProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseHiltFragment extends BaseFragment implements provider.ValueProvider {

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public android.content.ContextWrapper contextComponentManager;
    /**
     * Taken from Hilt's getContext-fix flag when the wrapper is built; when true, getContext keeps
     * returning the wrapper even after the host context becomes null.
     */
    public boolean componentContextAttached;

    @Override
    public final Object provideValue() {
        // Double-checked locking on a volatile field: only the first caller that finds null under
        // the lock creates the manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override public final Context getContext() {
        // Before attach, super.getContext() is null and the flag is still false, so null is
        // returned rather than a wrapper around a null context.
        if (super.getContext() == null && !componentContextAttached) {
            return null;
        }
        initComponentManager();
        return contextComponentManager;
    }

    /**
     * Unlike the other overload, this one is not final; an override that skips super also skips
     * building the wrapper and injecting.
     */
    @Override public void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectFragment();
    }

    @Override public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = contextComponentManager;
        // The check passes on first attach, when there is no wrapper, and later only if the
        // wrapper's activity is the activity now attaching.
        boolean valid = wrapper == null
                || FragmentComponentManager.findActivity(wrapper) == activity;
        y.b.O(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectFragment();
    }

    @Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
        return base.cloneInContext(FragmentComponentManager.createContextWrapper(base, this));
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        if (contextComponentManager == null) {
            Context context = super.getContext();
            // The wrapper is built once from the host context and kept, which is why
            // onAttach(Activity) checks that its activity matches.
            contextComponentManager = FragmentComponentManager.createContextWrapper(context, this);
            componentContextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            // The flag is set first so the two onAttach overloads, which both call this, inject
            // only once per instance.
            injected = true;
            BaseHiltFragment_GeneratedInjector injector = (BaseHiltFragment_GeneratedInjector) provideValue();
            WebViewFragment fragment = (WebViewFragment) this;
            FragmentComponentImpl componentInjector = (FragmentComponentImpl) injector;
            // router and buttonLinker come from the activity component, and every other field
            // comes from the app component.
            ActivityComponentImpl activityComponent = componentInjector.activityComponent;
            fragment.router = activityComponent.router();
            AppComponent appComponent = componentInjector.appComponent;
            fragment.categoriesService = (CategoryRepository) appComponent.categoryRepositoryProvider.get();
            fragment.shopifySharedPreferences = (CustomerPrefs) appComponent.customerPrefsProvider.get();
            fragment.appConstants = appComponent.appConstants();
            fragment.constants = appComponent.constants();
            fragment.vennConfig = (app.product2.VennConfig) appComponent.appConfigProvider.get();
            fragment.buttonLinker = activityComponent.buttonLinkerProvider.get();
            fragment.resourceProvider = (ResourceProvider) appComponent.resourceProviderProvider.get();
        }
    }
}
