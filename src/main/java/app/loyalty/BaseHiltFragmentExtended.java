/*
 * Base for a fragment that draws many dependencies from a Hilt fragment component. Either onAttach
 * overload builds a context wrapper once and then fills the concrete fragment's fields once.
 * getContext and the layout inflater hand out contexts wrapped around this fragment. provideValue
 * creates the component manager lazily under componentLock, and the wrapper, readiness flag and
 * injected flag persist across attaches.
 */
package app.loyalty;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.navigation.BaseFragment;
import provider.ValueProvider;

import support.EmptySerializers;

import app.di.ActivityComponent;
import app.di.AppComponent;

import app.product2.VennConfig;
import app.product2.ButtonLinker;
import app.product2.LocaleProvider;
import app.product2.LocaleSharedPreferences;
import app.product2.VennSharedPreferences;

import analytics.ProductFeed;
import images.ImageLoader;
import pricing.CurrencyHandler;
import app.theme.placeholder.ResourceProvider;

import util.ApiResults;

public abstract class BaseHiltFragmentExtended extends BaseFragment implements ValueProvider {
    /**
     * Read outside the lock in provideValue; volatile lets the double-checked creation publish a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public android.content.ContextWrapper contextWrapper;
    /**
     * Set together with contextWrapper; when true, getContext keeps returning the wrapper after
     * the base context is gone.
     */
    public boolean contextReady;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is false; otherwise it
        // returns the wrapper, building it first if needed.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object provideValue() {
        // Checked again inside the lock, so concurrent callers create only one manager.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return EmptySerializers.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFields();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so that views inflated for this fragment see the wrapped context.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        // Built once, from the base context at first use; later calls keep it even if that context
        // changes.
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = EmptySerializers.isSupportedContext(super.getContext());
        }
    }

    // Injects the dependencies of the concrete fragment, only once.
    public final void injectFields() {
        if (this.injected) {
            return;
        }
        // Set before any lookup, so repeat attaches skip injection; it stays set if a lookup below
        // throws.
        this.injected = true;
        // The provided component must be both a CountryCode and an ActivityComponent, and this
        // fragment a CalendarComposable; otherwise a ClassCastException ends injection.
        CountryCode countryCode = (CountryCode) provideValue();
        CalendarComposable calendarComposable = (CalendarComposable) this;
        ActivityComponent activityComponent = (ActivityComponent) countryCode;
        calendarComposable.navigator = (VennConfig) activityComponent.appComponent.configSourceProvider.get();
        calendarComposable.buttonLinker = (ButtonLinker) activityComponent.activityComponent.typefacesProvider.get();
        // prepare is called after navigator and buttonLinker are set and before the remaining
        // lookups; keep that order when adding fields.
        activityComponent.prepare();
        calendarComposable.resourceProvider = (ResourceProvider) activityComponent.appComponent.fortyFifthProvider.get();
        calendarComposable.router = activityComponent.activityComponent.getRouter();
        calendarComposable.productFeed = (ProductFeed) activityComponent.appComponent.twentyFirstProvider.get();
        calendarComposable.typefaces = activityComponent.activityComponent.provideTypefaces();
        calendarComposable.imageLoader = (ImageLoader) activityComponent.appComponent.fiftyFirstProvider.get();
        calendarComposable.localeProvider = (LocaleProvider) activityComponent.appComponent.thirtyFifthProvider.get();
        calendarComposable.localeSharedPreferences = (LocaleSharedPreferences) activityComponent.appComponent.firstProvider.get();
        calendarComposable.currencyHandler = (CurrencyHandler) activityComponent.appComponent.thirtySeventhProvider.get();
        calendarComposable.vennSharedPreferences = (VennSharedPreferences) activityComponent.appComponent.getSessionProvider.get();
        // helper comes from a factory call on the app component rather than from a provider.
        calendarComposable.helper = AppComponent.createHelper(activityComponent.appComponent);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = this.contextWrapper;
        // Throws if an existing wrapper belongs to a different activity, as when a retained
        // instance is reattached.
        ApiResults.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFields();
    }
}
