package dagger.hilt.android.internal.managers;

/**
 * A shrunk name the application component (app.di.AppComponent) takes on among its entry points:
 * Hilt's entry point to the builder of a service's component.
 */
public interface j_2 extends ServiceComponentManager.ServiceComponentBuilderEntryPoint {
}
