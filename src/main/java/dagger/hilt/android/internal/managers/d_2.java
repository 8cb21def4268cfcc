package dagger.hilt.android.internal.managers;

/**
 * A shrunk name the application component (app.di.AppComponent) takes on among its entry points;
 * through it Hilt's retained-component manager asks the application for the retained component builder.
 */
public interface d_2 extends ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint {
}
