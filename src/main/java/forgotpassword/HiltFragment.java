/*
 * Base fragment that wires ForgotPasswordFragment into Hilt. provideValue lazily builds one
 * FragmentComponentManager behind a lock and returns its generated component, and inject reads the
 * config, router, ButtonLinker and ResourceProvider from that component into the subclass. Both
 * onAttach variants create the wrapped context before injecting. getContext, the layout inflater
 * and the default view-model factory are all routed through Hilt wrappers.
 */
package forgotpassword;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation.BaseFragment;

import provider.ValueProvider;

import app.di.ActivityComponent;
import app.di.ActivityComponentImpl;
import app.di.AppComponent;

import app.product2.VennConfig;
import app.product2.ButtonLinker;

import app.theme.placeholder.ResourceProvider;

import common.ApiResults;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import support.EmptySerializers;

public abstract class HiltFragment extends BaseFragment implements ValueProvider {

    public boolean hasContext;
    /**
     * Volatile so that a manager assigned under the lock is seen fully built by threads that skip
     * the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper contextManager;

    /**
     * Works only for ForgotPasswordFragment: the cast of this fails with ClassCastException for
     * any other subclass.
     */
    public final void inject() {
        if (!this.injected) {
            // Marked done before injecting, so a second attach never repeats the lookups, even if
            // the first one threw partway.
            this.injected = true;
            Object interactionListener = provideValue();
            ForgotPasswordFragment forgotPasswordFragment = (ForgotPasswordFragment) this;
            ActivityComponent activityComponent = (ActivityComponent) interactionListener;
            forgotPasswordFragment.vennConfig = (VennConfig) activityComponent.appComponent.configSourceProvider.get();
            ActivityComponentImpl activityComponentImpl = activityComponent.activityImpl;
            forgotPasswordFragment.router = activityComponentImpl.getRouter();
            forgotPasswordFragment.buttonLinker = (ButtonLinker) activityComponentImpl.typefacesProvider.get();
            AppComponent appComponent = activityComponent.appComponent;
            forgotPasswordFragment.resourceProvider = (ResourceProvider) appComponent.fortyFifthProvider.get();
        }
    }

    public final void initContextWrapper() {
        if (this.contextManager == null) {
            this.contextManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // hasContext is fixed from the base context present when the wrapper is first made.
            this.hasContext = EmptySerializers.isValidContext(super.getContext());
        }
    }

    @Override
    public final Object provideValue() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                // Checked again under the lock so only one manager is ever assigned.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextManager;
        // Fails the state check when a wrapper already exists and belongs to a different activity
        // than the one now attaching.
        ApiResults.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // cloneInContext returns a new inflater, so only this fragment's inflation sees the
        // wrapped context and the inflater from BaseFragment is left unchanged.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Null is returned only when both the base context is null and hasContext is false;
        // otherwise the wrapper is returned.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        initContextWrapper();
        return this.contextManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return EmptySerializers.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
