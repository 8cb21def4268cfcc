/*
 * Base fragment that connects Hilt injection to BasketFragment. Attaching first builds a context
 * wrapper around the host context, then copies dependencies into the fragment's fields once, from
 * a component that provideValue creates lazily and caches. getContext and onGetLayoutInflater hand
 * out that wrapper in place of the raw context, and the default ViewModel factory is wrapped
 * through SearchBarConfig. Because injectOnce casts this to BasketFragment, any other subclass
 * would fail with a ClassCastException when attached.
 */
package app.basket4;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import analytics.ProductFeed;
import common.SearchBarConfig;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import app.di.ActivityComponentImpl;
import app.di.AppComponent;
import app.di.FragmentComponentImpl;
import app.navigation.BaseFragment;
import provider.ValueProvider;
import runtime.ApiResults;
import app.theme.placeholder.ResourceProvider;

public abstract class HiltBaseFragment extends BaseFragment implements ValueProvider {

    public ContextWrapper hiltContext;
    public boolean hiltInjected;
    /**
     * Volatile, so the unlocked first check in provideValue sees a fully constructed manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean componentsInjected = false;

    @Override
    public final Object provideValue() {
        // Double-checked locking: the lock is taken only while no manager exists, and the second
        // check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureHiltContext() {
        // Builds the wrapper only once; hiltInjected is read at the same moment and later lets
        // getContext return the wrapper even when the base context is null.
        if (this.hiltContext == null) {
            this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltInjected = SearchBarConfig.isHiltInjected(super.getContext());
        }
    }

    // Injects the dependencies of the concrete fragment once, from the generated component
    public final void injectOnce() {
        if (!this.componentsInjected) {
            // Set before the casts and field assignments, so a failure part-way still leaves it
            // true and no second injection is attempted.
            this.componentsInjected = true;
            BasketFragmentInjector injector = (BasketFragmentInjector) provideValue();
            BasketFragment fragment = (BasketFragment) this;
            FragmentComponentImpl component = (FragmentComponentImpl) injector;
            ActivityComponentImpl activityComponent = component.activityComponent;
            fragment.router = activityComponent.getRouter();
            fragment.buttonLinker = activityComponent.buttonLinkerProvider.get();
            AppComponent appComponent = component.appComponent;
            fragment.localFormat = AppComponent.createPriceFormatter(appComponent);
            fragment.vennConfig = appComponent.vennConfigProvider.get();
            fragment.vennSharedPreferences = appComponent.vennSharedPreferencesProvider.get();
            fragment.cartBridge = (ResourceProvider) appComponent.resourceProviderProvider.get();
            fragment.typefaces = activityComponent.provideTypefaces();
            fragment.analytics = (ProductFeed) appComponent.productFeedProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Before attachment, with no base context and no earlier injection, returns null rather
        // than building a wrapper around a null context.
        if (super.getContext() == null && !this.hiltInjected) {
            return null;
        }
        ensureHiltContext();
        return this.hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return SearchBarConfig.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.hiltContext;
        boolean z4 = true;
        // On the first attach there is no wrapper yet, so the check passes; any later attach must
        // come from the same activity the wrapper was made for.
        if (hiltContextWrapper != null && FragmentComponentManager.findActivity(hiltContextWrapper) != activity) {
            z4 = false;
        }
        ApiResults.checkArgument(z4, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureHiltContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureHiltContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a Hilt wrapper, so views inflated for this fragment see that
        // wrapped context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
