/*
 * Fragment base that wires Hilt into a BaseFragment and injects a router into EmailLoginFragment.
 * provideValue creates the FragmentComponentManager on first use under a lock and returns its
 * generated component. Both onAttach overloads first wrap the host context through
 * initComponentContext, then take the router from that component on the first attach only.
 * getContext and the layout inflater hand out the wrapped context. The injection casts this to
 * EmailLoginFragment, so any other subclass fails with ClassCastException on attach.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;
import app.compose.ApiResults;
import app.di.ActivityComponent;
import app.navigation.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import hiltsupport.EmptySerializers;
import provider.ValueProvider;

public abstract class HiltFragmentBase extends BaseFragment implements ValueProvider {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean hiltContextReady;
    /**
     * Volatile so the unlocked null check in provideValue sees a fully built manager published by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public HiltFragmentBase() {
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final Object provideValue() {
        if (componentManager == null) {
            // Second check inside the lock keeps two racing threads from each creating a manager.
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
        // Returns null before the first attach; once hiltContextReady is true, the wrapper is
        // returned even when the base context is null.
        if (super.getContext() == null && !hiltContextReady) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Inject dependencies only on the first attach
        if (!injected) {
            // The flag is set before the lookup, so a later attach through either overload never
            // injects again.
            injected = true;
            ((EmailLoginFragment) this).router = ((ActivityComponent) ((EmailLoginEntryPoint) provideValue())).activityComponentImpl.getRouter();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltContextReady = EmptySerializers.disablesGetContextFix(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper mActivity = componentContext;
        // Fails if the fragment is reattached to a different activity from the one its existing
        // wrapper was built for.
        ApiResults.checkState(mActivity == null || FragmentComponentManager.findActivity(mActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            ((EmailLoginFragment) this).router = ((ActivityComponent) ((EmailLoginEntryPoint) provideValue())).activityComponentImpl.getRouter();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return EmptySerializers.fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
