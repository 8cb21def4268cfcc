package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the view-model component (FactoryModule) for each view model Hilt's factory creates; the
 * view models here take no saved state, so the handle and lifecycle are only kept.
 */
public final class FactoryModuleBuilder implements ViewModelComponentBuilder {
    private final AppComponent appComponent;
    private final ComponentFragment componentFragment;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public FactoryModuleBuilder(AppComponent appComponent, ComponentFragment componentFragment) {
        this.appComponent = appComponent;
        this.componentFragment = componentFragment;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = lifecycle;
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new FactoryModule(appComponent, componentFragment);
    }
}
