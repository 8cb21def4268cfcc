/*
 * Hilt wiring for BlogListFragment shown as a bottom sheet. It uses a lazily made fragment
 * component manager, a host context wrapped once, and a single injection of vennConfig on attach.
 * Either onAttach overload runs ensureComponent and then inject, and the injected flag stops the
 * second call from repeating the injection.
 */
package app.injection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponent;
import app.ui.listeners2.ChangeListener;
import app.navigation.BaseBottomSheetDialogFragment;
import app.product2.VennConfig;
import hiltsupport.EmptySerializers;
import provider.ValueProvider;
import support.ApiResults;

public abstract class HiltInjectedFragment extends BaseBottomSheetDialogFragment implements ValueProvider {
    public android.content.ContextWrapper componentContext;
    public boolean contextReady;
    /**
     * Volatile so that other threads see the double-checked creation in provideValue only once it
     * is complete.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object provideValue() {
        // Checked outside and again inside the lock, so only one manager is ever created.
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
        // Returns null until attach supplies a host context or contextReady is set, and returns
        // the wrapper after that.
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
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned so that views inflated by this fragment get a context wrapper built from
        // this inflater and fragment.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void ensureComponent() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            // When the Hilt check passes, getContext keeps returning the wrapper even after the
            // host context is gone.
            contextReady = EmptySerializers.isHiltContext(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            // Set first, so a second attach skips injection.
            injected = true;
            // Requires the component to be a ChangeListener and an ActivityComponent, and this to
            // be a BlogListFragment; otherwise the casts throw.
            ActivityComponent activityComponent = (ActivityComponent) ((ChangeListener) generatedComponent());
            ((BlogListFragment) this).vennConfig = (VennConfig) activityComponent.appComponent.configSourceProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails through requireState when the fragment is reattached to an activity other than the
        // one its wrapper was built for.
        ApiResults.requireState(this.componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponent();
        inject();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's default view-model factory instead of replacing it.
        return EmptySerializers.wrapWithHiltFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
