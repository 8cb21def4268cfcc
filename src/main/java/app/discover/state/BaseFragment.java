/*
 * Injects the shop screen's dependencies on the first attach. Either onAttach overload first
 * builds the context wrapper once, then injectFragment reads the fragment component through c()
 * and sets each field from app-level, activity-level or fragment-level bindings. c() lazily makes
 * a single FragmentComponentManager. The wrapper is shared by getContext, initComponentManager and
 * the attach check, and it stays for the fragment's lifetime, so a later attach must be to the
 * same activity.
 */
package app.discover.state;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponent;
import app.di.AppComponent;
import app.product2.VennConfig;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * The Hilt base of the shop screen (ShopFragment), as app.brands.list.BaseFragment is the brands
 * screen's: on attach it takes the fragment component from the host activity and fills the screen's
 * injected fields once; views inflated by the screen see the component through the context wrapper,
 * and its view models come from Hilt's factory.
 */
public abstract class BaseFragment extends app.navigation.BaseFragment implements ov.b {

    /**
     * Volatile, so the unlocked null check in c() sees a manager that another thread has fully
     * built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper contextComponentManager;
    public boolean componentContextAttached;

    @Override
    public final Object c() {
        // Double-checked: the lock is taken only while no manager exists, and the second check
        // keeps two threads from each making one.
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
        // Returns null only when the base context is gone and componentContextAttached is false;
        // when it is true, the wrapper is still returned after detach.
        if (super.getContext() == null && !componentContextAttached) {
            return null;
        }
        initComponentManager();
        return contextComponentManager;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextComponentManager;
        // A wrapper that already exists must wrap this same activity; on the first attach there is
        // none yet, so the condition holds.
        y.b.O(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for the screen get a context that carries this fragment, so they can
        // reach its component.
        return base.cloneInContext(FragmentComponentManager.createContextWrapper(base, this));
    }

    public final void initComponentManager() {
        // Made only once, so later attaches reuse the first wrapper, whose base is the context of
        // the first attach.
        if (this.contextComponentManager == null) {
            this.contextComponentManager = (ViewComponentManager.FragmentContextWrapper)
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentContextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!this.injected) {
            // Set first: both onAttach overloads call this, and a failed injection is not retried.
            this.injected = true;
            ActivityComponent component = (ActivityComponent) c();
            // The cast holds only when the concrete screen is ShopFragment; any other subclass
            // fails here with a ClassCastException.
            ShopFragment fragment = (ShopFragment) this;
            AppComponent appComponent = component.appComponent;
            fragment.setVennConfig((VennConfig) appComponent.configSourceProvider.get());
            fragment.setSettings((app.product2.VennSharedPreferences) appComponent.sharedPreferencesProvider.get());
            fragment.setRouter(component.activityComponent.createRouter());
            fragment.setAnalytics((analytics.ProductFeed) appComponent.twentyFirstProvider.get());
            fragment.setButtonLinker(component.activityImpl.buttonLinkerProvider.get());
            fragment.setProductStateMapper((app.plp.ProductStateMapper) component.productStateMapperProvider.get());
            fragment.setNavigation(component.createProductCardProvider());
            fragment.setBasketProductActions((app.productlist.BasketProductActions) component.createListener());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform's default factory with Hilt's factory for this fragment's view
        // models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
