/*
 * Attaches a dependency component to an order fragment. A lazily created FragmentComponentManager
 * supplies the component, and a context wrapper around the attached context replaces the
 * fragment's own context and its layout inflater's context. inject copies dependencies from the
 * app and activity components into OrderFragment fields. Both onAttach overloads build the wrapper
 * first and then inject, and each step runs only once per instance.
 */
package app.orders.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponentImpl;
import app.di.AppComponent;
import app.di.FragmentComponentImpl;
import app.fragments.ProductActionHandler;
import app.hilt.EmptySerializers;
import app.navigation.BaseFragment;
import app.navigation.ScreenViewTracker;
import app.support.ApiResults;
import app.theme.placeholder.ResourceProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import provider.ValueProvider;

public abstract class HiltBaseFragment extends BaseFragment implements ValueProvider {
    public volatile FragmentComponentManager generatedComponentManager;
    public ContextWrapper componentManager;
    public final Object componentLock = new Object();
    public boolean componentContextInjected;
    public boolean injected = false;

    @Override
    public final Object provideValue() {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built manager, and the second check under componentLock stops two threads from each
        // creating one.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null unless componentContextInjected was set by an earlier
        // initializeComponentContext; otherwise it returns the wrapper, building it on first use.
        if (super.getContext() == null && !componentContextInjected) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both calls do nothing after their first run, so a repeated attach neither rebuilds the
        // wrapper nor injects again.
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context wrapper built from the inflater and this fragment, not
        // the plain inflater context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initializeComponentContext() {
        // Runs once, so later calls keep the first wrapper even if the base context changes;
        // componentContextInjected comes from EmptySerializers and lets getContext return the
        // wrapper while detached.
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            componentContextInjected = EmptySerializers.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            // The flag is set before the work, so a throw partway leaves the fragment marked
            // injected and injection is not retried.
            injected = true;
            OrderFragmentInjector injector = (OrderFragmentInjector) provideValue();
            // A subclass other than OrderFragment makes this cast throw ClassCastException.
            OrderFragment fragment = (OrderFragment) this;
            FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) injector;
            AppComponent appComponent = fragmentComponent.appComponent;
            fragment.vennConfig = appComponent.vennConfigProvider.get();
            ActivityComponentImpl activityComponent = fragmentComponent.activityComponent;
            fragment.buttonLinker = activityComponent.buttonLinkerProvider.get();
            fragment.analyticsService = (ScreenViewTracker) appComponent.screenViewTrackerProvider.get();
            // The factory and the ProductActionHandler below are built fresh, unlike the
            // provider-supplied fields; vennConfigProvider.get() is called twice, once for the
            // field and once for the factory.
            fragment.productCardProvider = new app.product.cell3.ProductCellFactory(appComponent.vennConfigProvider.get(), (app.ui4.FontTypefaces) activityComponent.provideTypefaces(), (analytics.ProductFeed) appComponent.productFeedProvider.get());
            fragment.resourceProvider = (ResourceProvider) appComponent.resourceProviderProvider.get();
            fragment.emptyInteractionListener = new ProductActionHandler(activityComponent.getRouter());
            fragment.typeFace = activityComponent.provideTypefaces();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentManager;
        // Passes when no wrapper exists yet or the wrapper's activity is this one; a wrapper from
        // a different activity fails the check.
        ApiResults.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initializeComponentContext();
        inject();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory and this fragment go to EmptySerializers, whose result is used as the
        // view model factory.
        return EmptySerializers.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
