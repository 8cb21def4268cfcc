package app.viewmodel;

/**
 * The view-model graph's entry point, a type the view-model component (FactoryModule) takes on:
 * Hilt's view-model factory builds it as the ViewModelComponent and reads the view models from it.
 */
public interface ViewModelGraph extends dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.internal.GeneratedComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint {
}
