/*
 * Hilt wiring for OtpFragment. A lazily created fragment component manager supplies the component,
 * the host context is wrapped once for getContext and layout inflation, and attach triggers a
 * one-time field injection. Each onAttach overload calls ensureComponent before injectFields, and
 * the injected flag keeps the second call from injecting again.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import analytics.ProductFeed;
import app.di.ActivityComponent;
import app.di.ActivityComponentImpl;
import app.di.AppComponent;
import app.login.SavedNameSync;
import app.navigation.BaseFragment;
import app.product2.ButtonLinker;
import app.product2.VennConfig;
import app.product2.VennSharedPreferences;
import app.theme.placeholder.ResourceProvider;
import hiltsupport.EmptySerializers;
import provider.ValueProvider;
import support.ApiResults;

public abstract class HiltInjectedComposeFragment extends BaseFragment implements ValueProvider {
    public android.content.ContextWrapper componentContext;
    public boolean contextReady;
    /**
     * Volatile so that threads which skip the lock in provideValue see a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object provideValue() {
        // The first, unlocked check avoids the lock after creation; the second check, under the
        // lock, makes sure only one manager is made.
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
        // With no host context and no ready flag the fragment is not attached yet, so null is
        // returned instead of a wrapper.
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
        // Cloning leaves the parent inflater unchanged, while views inflated here get a wrapper
        // built from this fragment.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void ensureComponent() {
        // The wrapper is built only on the first call and reused after that.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            contextReady = EmptySerializers.isHiltContext(super.getContext());
        }
    }

    public final void injectFields() {
        if (!injected) {
            // Marked before the lookups, so each instance is injected at most once.
            injected = true;
            // The component must be both a ProductCellHost and an ActivityComponent, and this must
            // be an OtpFragment, or the casts throw.
            ProductCellHost activityComponent = (ProductCellHost) generatedComponent();
            OtpFragment otpFragment = (OtpFragment) this;
            ActivityComponent activityComponent2 = (ActivityComponent) activityComponent;
            AppComponent appComponent = activityComponent2.appComponent;
            otpFragment.vennConfig = (VennConfig) appComponent.configSourceProvider.get();
            ActivityComponentImpl activityComponentImpl = activityComponent2.activityComponentImpl;
            otpFragment.buttonLinker = (ButtonLinker) activityComponentImpl.typefacesProvider.get();
            otpFragment.resourceProvider = (ResourceProvider) appComponent.fortyFifthProvider.get();
            otpFragment.mainScreensRouter = activityComponentImpl.createScreenPresenter();
            otpFragment.authRouter = activityComponentImpl.createRouter();
            new SavedNameSync((VennSharedPreferences) activityComponent2.appComponent.getSessionProvider.get());
            otpFragment.sessionStore = (ProductFeed) appComponent.twentyFirstProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment is attached again to an activity other than the one its wrapper
        // was built for.
        ApiResults.requireState(this.componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponent();
        injectFields();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Default view models come from the superclass factory wrapped for Hilt.
        return EmptySerializers.wrapWithHiltFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
