/*
 * Base for a bottom-sheet dialog fragment that wires in its dependencies. On attach it wraps the
 * host context in a component context. It then fills the subclass's vennConfig and buttonLinker
 * just once from a component created lazily. getContext and onGetLayoutInflater hand out the
 * wrapped context instead of the raw one. onAttach(Activity) rejects a later attach to a different
 * activity. injectIfNeeded casts both the component and this, so a subclass of any other type
 * fails there.
 */
package app.dorsator;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponent;
import app.navigation.BaseBottomSheetDialogFragment;
import app.product2.AppConfig;
import app.product2.VennConfig;
import app.support.EmptySerializers;
import app.util.ApiResults;

import provider.ValueProvider;

/**
 * Must be a DorsaTorFragment, because injectIfNeeded casts this to one. Injects appConfig
 * and renderer when the fragment is attached.
 */
public abstract class HiltFragmentA extends BaseBottomSheetDialogFragment implements ValueProvider {
    /**
     * Wrapped context, null until ensureComponentManager first runs with an attached context.
     */
    public android.content.ContextWrapper componentManager;
    /**
     * Set from EmptySerializers.isGetContextFixDisabled. When true, getContext keeps returning the
     * wrapper even after the base context is gone.
     */
    public boolean injected;
    /**
     * Volatile so that the double-checked creation in provideValue publishes a fully built manager
     * to other threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentHolder;
    public final Object lock = new Object();
    /**
     * Set before the injection work, so fields are injected at most once even though both onAttach
     * overloads call injectIfNeeded.
     */
    public boolean injectedFlag = false;

    @Override
    public final Object provideValue() {
        // The second null check inside lock keeps two racing threads from each creating a manager.
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Once detached, this returns null unless the fix flag is on. In that case the wrapper
        // kept from the earlier attach is returned.
        if (super.getContext() == null && !injected) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater see the component context instead of the
        // plain host context.
        return parentInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(parentInflater, this));
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager =
                    dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the unwrapped context, and only on the call that creates the wrapper.
            injected = EmptySerializers.isGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injectedFlag) {
            injectedFlag = true;
            // Each cast throws ClassCastException if the component or this is not of the expected
            // type. The flag is already set by then.
            DorsaTorFragment_GeneratedInjector injector = (DorsaTorFragment_GeneratedInjector) provideValue();
            DorsaTorFragment fragment = (DorsaTorFragment) this;
            ActivityComponent component = (ActivityComponent) injector;
            fragment.vennConfig = (VennConfig) component.singletonComponent.appConfigProvider.get();
            fragment.buttonLinker = component.activityImpl.buttonLinkerProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentManager = this.componentManager;
        // A first attach passes because no wrapper exists yet. Later attaches must resolve to the
        // activity the wrapper was built on.
        ApiResults.checkState(
                componentManager == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory from the base class so view models can be created through the
        // component.
        return EmptySerializers.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
