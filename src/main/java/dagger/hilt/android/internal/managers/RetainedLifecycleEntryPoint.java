package dagger.hilt.android.internal.managers;

/**
 * Hilt's entry point to an activity-retained component's lifecycle, under a name code outside this
 * package can implement (the retained component manager that declares it is package-private). The
 * activity-retained component (app.di.ComponentFragment) implements it.
 */
public interface RetainedLifecycleEntryPoint extends ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint {
}
