/*
 * Gives a BaseFragment a Hilt component and injects one field, the router, into the concrete
 * SubCategoryFragment. Both onAttach overloads call the superclass, then ensureComponentManager,
 * then injectIfNeeded, which takes the generated component from provideValue as an
 * ActivityComponent. The context wrappers come from FragmentComponentManager.createContextWrapper.
 */
package app.category2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponent;
import app.navigation.BaseFragment;
import app.product2.VennConfig;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import support.EmptySerializers;
import provider.ValueProvider;
import common.ApiResults;

public abstract class HiltRendererFragment extends BaseFragment implements ValueProvider {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean componentReady;
    public final Object componentLock = new Object();
    /**
     * Created lazily by provideValue under componentLock; volatile so that the unlocked read sees
     * a fully published instance.
     */
    public volatile FragmentComponentManager componentHolder;
    public boolean injected = false;

    @Override // provider.ValueProvider
    public final Object provideValue() {
        // The second null check inside the lock stops two threads that both passed the first check
        // from each building a manager.
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no base context this returns null unless componentReady was set to true when the
        // wrapper was built.
        if (super.getContext() == null && !this.componentReady) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped around this fragment rather than the bare inflater
        // context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // The cast assumes createContextWrapper returns a FragmentContextWrapper; both the
            // wrapper and the flag are fixed by the first call that finds the field null.
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentReady = EmptySerializers.isContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // Marked first, so repeated attaches skip the lookup below.
            this.injected = true;
            ActivityComponent hub = (ActivityComponent) provideValue();
            ((SubCategoryFragment) this).router = hub.activityScope.getRouter();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentManager;
        // Checks that an existing wrapper belongs to the activity being attached, passing the
        // message to ApiResults.checkState.
        ApiResults.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return EmptySerializers.fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
