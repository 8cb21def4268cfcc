/*
 * Gives a fragment its Hilt component and fills the fields of BrandTabsFragment from it. c()
 * creates the FragmentComponentManager on first use, initComponentManager() creates the context
 * wrapper on first use, and both are cached in fields that getContext, the two onAttach overloads
 * and injectFragment share. Each onAttach overload calls the superclass first, then builds the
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

public abstract class ComponentFragmentBase extends BaseFragment implements ov.b {

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper contextComponentManager;
    public boolean componentContextAttached;

    @Override
    public final Object c() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two threads that both saw null from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = new FragmentComponentManager(this);
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null and the flag is still false, so null comes
        // back instead of a wrapper built around a null context.
        if (super.getContext() == null && !componentContextAttached) return null;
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
        // A first attach has no wrapper yet and passes; a later attach passes only if the cached
        // wrapper's activity is the one now attaching.
        boolean notApplicable = (contextComponentManager == null)
                || (FragmentComponentManager.findActivity(contextComponentManager) == activity);
        y.b.O(notApplicable, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context wrapped for the fragment instead of the
        // inflater's plain context.
        return base.cloneInContext(FragmentComponentManager.createContextWrapper(base, this));
    }

    public final void initComponentManager() {
        // The wrapper is built from the host context once and then reused, which is why
        // onAttach(Activity) compares its activity.
        if (contextComponentManager == null) {
            contextComponentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentContextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            // The flag is set before the work because both onAttach overloads reach this method,
            // and it keeps injection to one run per instance.
            injected = true;
            BrandTabsFragment_GeneratedInjector injector = (BrandTabsFragment_GeneratedInjector) c();
            BrandTabsFragment fragment = (BrandTabsFragment) this;
            FragmentComponentImpl componentInjector = (FragmentComponentImpl) injector;
            componentInjector.activityComponent.navigator();
            AppComponent appComponent = componentInjector.appComponent;
            // vennConfig takes the app config provider's value cast to VennConfig, and
            // brandsService takes the category menu repository, both from the app component.
            fragment.vennConfig = (app.product2.VennConfig) appComponent.appConfigProvider.get();
            fragment.brandsService = (CategoryMenuRepository) appComponent.categoryMenuRepositoryProvider.get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
