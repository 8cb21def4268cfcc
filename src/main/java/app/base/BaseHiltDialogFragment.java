/*
 * Supplies a dependency-injection context for a dialog-style fragment and fills its config field
 * from the activity's singleton component. Whichever onAttach overload runs first builds the
 * context wrapper, then inject runs at most once, guarded by the injected flag. inject reaches the
 * component through provideValue, which creates the FragmentComponentManager lazily under a lock.
 * getContext and onGetLayoutInflater hand out wrapped contexts, and the default view-model factory
 * is routed through Hilt's fragment factories.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponent;
import app.navigation.BaseFragment;
import app.product2.VennConfig;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import provider.ValueProvider;
import support.ApiResults;

/**
 * Fragment base that creates its context wrapper lazily and injects fields once, on the first onAttach
 * of either overload.
 */
public abstract class BaseHiltDialogFragment extends BaseFragment implements ValueProvider {
    /**
     * Read without the lock in provideValue; volatile makes a manager published inside the lock
     * visible to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();
    /**
     * Built once from the base fragment's context and kept afterwards; onAttach(Activity) checks
     * its activity against the newly attached one.
     */
    public ContextWrapper componentContext;
    /**
     * Set before the component is read, so a second onAttach, through either overload, skips
     * injection.
     */
    public boolean injected = false;
    /**
     * Captured together with componentContext; while false, getContext returns null whenever the
     * base context is null.
     */
    public boolean disableGetContextFix;

    public final void initializeComponentContext() {
        // Only the first call does work; later calls keep the first wrapper and flag even if the
        // base context has changed.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // The component from provideValue is cast to the entry point and then to
            // ActivityComponent to reach the singleton component's provider, whose value is stored
            // on the subclass.
            DialogFragmentEntryPoint fragmentEntryPoint2 = (DialogFragmentEntryPoint) provideValue();
            ((FilterScreenFragment) this).config =
                    (VennConfig) ((ActivityComponent) fragmentEntryPoint2).singletonComponent.vennConfigProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a fresh context wrapper over it on each call, giving inflated views that
        // context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // With the flag false, a fragment whose base context is null reports null instead of
        // wrapping null; with it true, the stored or a newly built wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = this.componentContext;
        // On a repeat attach, the stored wrapper must resolve to the same activity; a different
        // activity fails the state check, because the wrapper and injected fields are never
        // rebuilt.
        ApiResults.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final Object provideValue() {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner check stops two threads that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so view models can be built through the fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
