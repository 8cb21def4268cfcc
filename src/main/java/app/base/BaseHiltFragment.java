/*
 * Supplies a dependency-injection context for a bottom sheet fragment and sets its vennConfig from
 * the activity's singleton component. The first onAttach, in either overload, creates the context
 * wrapper and then calls inject, which the injected flag limits to one run. inject gets the
 * component from provideValue, which builds the FragmentComponentManager on demand under a lock.
 * getContext and onGetLayoutInflater return wrapped contexts, and view models are created through
 * Hilt's default fragment factory.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponent;
import app.loyalty.FragmentEntryPoint;
import app.navigation.BaseBottomSheetDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import provider.ValueProvider;
import support.ApiResults;

/**
 * Bottom sheet base that builds its context wrapper lazily and runs field injection once, on whichever
 * onAttach overload comes first.
 */
public abstract class BaseHiltFragment extends BaseBottomSheetDialogFragment implements ValueProvider {
    /**
     * volatile because provideValue reads it outside the lock; a manager assigned under the lock
     * is then seen by other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();
    /**
     * Created once from the base fragment's context and reused; onAttach(Activity) compares the
     * activity it resolves to with the incoming one.
     */
    public ContextWrapper componentContext;
    /**
     * Flipped before the provider is read, so repeated attaches through either overload do not
     * inject again.
     */
    public boolean injected = false;
    /**
     * Recorded together with componentContext; when false, getContext yields null while the base
     * context is null.
     */
    public boolean disableGetContextFix;

    public final void initializeComponentContext() {
        // Skipped once a wrapper exists, so the wrapper and flag always reflect the first base
        // context seen.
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
            // The component returned by provideValue is cast to the entry point, then to
            // ActivityComponent, to read the singleton component's vennConfig provider; the value
            // goes onto the subclass field.
            FragmentEntryPoint fragmentEntryPoint = (FragmentEntryPoint) provideValue();
            ((FilterFragment) this).vennConfig =
                    ((ActivityComponent) fragmentEntryPoint).singletonComponent.vennConfigProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Every call clones the inflater with a new context wrapper built from it, so inflated views get that
        // context rather than the host's.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Flag false and base context null gives null rather than a wrapper around null; flag true
        // returns the stored wrapper or builds one regardless.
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
        // A second attach must resolve to the same activity as the stored wrapper; otherwise the
        // state check fails, since the wrapper and injected fields stay from the first attach.
        ApiResults.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final Object provideValue() {
        // Double-checked locking: the unlocked check avoids locking after creation, and the locked
        // check keeps two racing threads from each building a manager.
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
        // Wraps the base factory so view models can be created through the fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
