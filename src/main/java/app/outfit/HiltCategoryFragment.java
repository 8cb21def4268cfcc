/*
 * Gives a BaseBottomSheetDialogFragment a Hilt component and injects a VennConfig into the
 * concrete GalleryDialogFragment. The wrapper field is a plain ContextWrapper, so the result of
 * createContextWrapper is stored without a cast. Each attach runs the superclass, then the
 * wrapper, then injection. provideValue creates the FragmentComponentManager once and returns its
 * generated component, which is used as an ActivityComponent.
 */
package app.outfit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponent;
import app.navigation.BaseBottomSheetDialogFragment;
import app.product2.VennConfig;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import support.EmptySerializers;
import provider.ValueProvider;
import common.ApiResults;

public abstract class HiltCategoryFragment extends BaseBottomSheetDialogFragment implements ValueProvider {
    public ContextWrapper componentManager;
    public boolean componentReady;
    public final Object componentLock = new Object();
    /**
     * Volatile so that the unlocked read in provideValue sees the manager once another thread has
     * published it.
     */
    public volatile FragmentComponentManager componentHolder;
    public boolean injected = false;

    @Override // provider.ValueProvider
    public final Object provideValue() {
        // The outer check skips locking after creation; the inner check under componentLock
        // prevents two managers from being built.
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
        // Returns null only if there is no base context and componentReady is false; otherwise it
        // returns the wrapper.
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
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Runs only while the field is null, so the wrapper and componentReady both reflect
            // the base context at the first call.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentReady = EmptySerializers.isContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // Set before injecting, so a repeated onAttach skips the block.
            this.injected = true;
            ActivityComponent activityComponent = (ActivityComponent) provideValue();
            // The cast succeeds only for a GalleryDialogFragment instance.
            GalleryDialogFragment galleryDialogFragment = (GalleryDialogFragment) this;
            galleryDialogFragment.vennConfig = (VennConfig) activityComponent.appComponent.configSourceProvider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // An existing wrapper must belong to the activity now attaching; the check and message go
        // to ApiResults.checkState.
        ApiResults.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory through EmptySerializers.fragmentViewModelFactory instead
        // of returning it directly.
        return EmptySerializers.fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
