/*
 * Base for a bottom-sheet dialog that gets its dependencies from Hilt. On the first attach it
 * wraps the host context in a fragment context wrapper and fills the dialog's fields from the
 * activity component. That wrapper is then handed out through getContext and the layout inflater.
 * The component is built lazily and at most once, and inject runs only once even though both
 * onAttach overloads call it.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.support.EmptySerializers;

import provider.ValueProvider;

import app.di.ActivityComponent;
import app.di.AppComponent;
import app.product2.VennConfig;
import app.basket.ScreenRenderer;

import app.results.ApiResults;

public abstract class BaseSheetFragment extends BottomSheetDialogFragment implements ValueProvider {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Volatile so that a component built by one thread is seen fully built by others in the
     * double-checked lock below.
     */
    public volatile FragmentComponentManager component = null;
    public final Object componentLock = new Object();
    /**
     * Holds the EmptySerializers.isContextFixDisabled result, not whether injection has happened.
     */
    public boolean injected = false;

    @Override
    public final Object provideValue() {
        // Double-checked locking: the unlocked check avoids the lock once the component exists,
        // and the second check inside the lock stops two threads from each creating a manager.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, when the super context is null, unless the stored
        // isContextFixDisabled result is true. Otherwise it returns the Hilt wrapper rather than
        // the raw host context.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapper gives views inflated by this dialog the same
        // Hilt-aware context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureComponentManager() {
        // Runs only once, so a later attach keeps the first wrapper; onAttach(Activity) checks
        // that the activity has not changed.
        if (this.componentManager == null) {
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = EmptySerializers.isContextFixDisabled(super.getContext());
        }
    }

    // Injects the dialog's dependencies once.
    public final void inject() {
        // Both onAttach overloads call inject, so this flag stops the fields from being assigned
        // twice.
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            // The generated component is cast both to BackClickListener and to ActivityComponent,
            // so it must implement both. The cast of this to QuantityPickerDialog means only that
            // subclass can be injected here.
            BackClickListener backClickListener = (BackClickListener) provideValue();
            QuantityPickerDialog quantityPickerDialog = (QuantityPickerDialog) this;
            ActivityComponent activityComponent = (ActivityComponent) backClickListener;
            AppComponent appComponent = activityComponent.appComponent;
            quantityPickerDialog.vennConfig = (VennConfig) appComponent.configSourceProvider.get();
            quantityPickerDialog.typefaces = activityComponent.activityComponentImpl.provideTypefaces();
            quantityPickerDialog.basketRepository = (app.basket7.BasketRepository) appComponent.screenRendererProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentManager;
        // Passes on the first attach, when no wrapper exists yet. It fails when a wrapper from an
        // earlier attach belongs to a different activity.
        ApiResults.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models needing Hilt injection can be created for
        // this dialog.
        return EmptySerializers.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Guards inject and is separate from injected, which holds the context-fix result.
     */
    public boolean injectedFlag = false;
}
