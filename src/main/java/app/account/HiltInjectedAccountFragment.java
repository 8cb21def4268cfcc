/*
 * Hilt wiring for AccountAddressesFragment. It lazily builds a fragment component manager, wraps
 * the host context once for getContext and layout inflation, and injects the subclass's fields on
 * attach. Both onAttach overloads run ensureComponent and then injectFields, and the injected flag
 * turns the second call into a no-op.
 */
package app.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import app.di.ActivityComponent;
import app.di.ActivityComponentImpl;
import app.di.AppComponent;
import app.navigation.BaseFragment;
import app.product2.ButtonLinker;
import app.product2.VennConfig;
import app.product2.VennSharedPreferences;
import app.theme.placeholder.ResourceProvider;
import hiltsupport.EmptySerializers;
import provider.ValueProvider;
import support.ApiResults;

public abstract class HiltInjectedAccountFragment extends BaseFragment implements ValueProvider {
    public android.content.ContextWrapper componentContext;
    public boolean contextReady;
    /**
     * Volatile so that the double-checked creation in provideValue hands a fully built manager to
     * other threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object provideValue() {
        // Double-checked locking: the unlocked test skips the lock once the manager exists, and
        // the locked test stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, with no host context and no ready flag, this returns null. Once
        // contextReady is true, the wrapper keeps being returned even if the host context is gone.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponent();
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponent();
        injectFields();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get a context wrapper built from the cloned inflater and this
        // fragment.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void ensureComponent() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            // contextReady records whether the host context passed the Hilt check, and getContext
            // relies on it.
            contextReady = EmptySerializers.isHiltContext(super.getContext());
        }
    }

    public final void injectFields() {
        if (!injected) {
            // Set before the lookups, so repeated attach calls inject at most once.
            injected = true;
            Object activityComponent = generatedComponent();
            // The cast only succeeds when the concrete fragment is an AccountAddressesFragment;
            // any other subclass throws ClassCastException.
            AccountAddressesFragment businessRegistrationFragment = (AccountAddressesFragment) this;
            ActivityComponent activityComponent2 = (ActivityComponent) activityComponent;
            AppComponent appComponent = activityComponent2.appComponent;
            businessRegistrationFragment.localeProvider = (VennConfig) appComponent.configSourceProvider.get();
            ActivityComponentImpl activityComponentImpl = activityComponent2.activityComponentImpl;
            businessRegistrationFragment.analyticsHandler = (ButtonLinker) activityComponentImpl.typefacesProvider.get();
            businessRegistrationFragment.typefaceProvider = activityComponentImpl.getRouter();
            businessRegistrationFragment.vennSharedPreferences = (VennSharedPreferences) appComponent.getSessionProvider.get();
            businessRegistrationFragment.mediaCache = (ResourceProvider) appComponent.fortyFifthProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a second attach to a different activity, because a wrapper built for one
        // activity must not be reused with another.
        ApiResults.requireState(this.componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponent();
        injectFields();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed into the Hilt wrapper rather than replaced.
        return EmptySerializers.wrapWithHiltFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
