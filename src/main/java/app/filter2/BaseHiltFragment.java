/*
 * Wires a bottom sheet dialog fragment into Hilt. provideValue lazily creates a
 * FragmentComponentManager and returns its component. Both onAttach overloads first wrap the host
 * context, then inject vennConfig. The layout inflater and the default view model factory are also
 * routed through Hilt wrappers. injectFragment casts this to FilterDialogFragment, so a subclass
 * must be one.
 */
package app.filter2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.di.ActivityComponent;
import app.hilt.EmptySerializers;
import app.navigation.BaseBottomSheetDialogFragment;
import app.support.ApiResults;
import provider.ValueProvider;

public abstract class BaseHiltFragment extends BaseBottomSheetDialogFragment implements ValueProvider {
    /**
     * Volatile, so the unlocked null check in provideValue sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    public boolean hasGeneratedContext;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object provideValue() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // null test is repeated inside it.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) componentManager = new FragmentComponentManager(this);
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach there is no host context. Null is returned then unless hasGeneratedContext
        // was set earlier.
        if (super.getContext() == null && !hasGeneratedContext) return null;
        initComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initComponentContext() {
        // The wrapper is built once. Later calls keep the first one even if the host context
        // changes.
        if (componentContext == null) {
            Context parent = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(parent, this);
            hasGeneratedContext = EmptySerializers.isHiltWrapper(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            // The flag is set before the lookup, so repeated attach calls inject vennConfig only
            // once.
            injected = true;
            FilterDialogFragmentInjector injector = (FilterDialogFragmentInjector) provideValue();
            ((FilterDialogFragment) this).vennConfig = ((ActivityComponent) injector).singletonComponent.vennConfigProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper faker = componentContext;
        // Reattaching is allowed only to the same activity the existing wrapper belongs to. A
        // first attach, with no wrapper yet, always passes.
        ApiResults.checkState(faker == null || FragmentComponentManager.findActivity(faker) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return EmptySerializers.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
