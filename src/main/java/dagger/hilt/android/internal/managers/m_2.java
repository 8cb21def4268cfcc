package dagger.hilt.android.internal.managers;

/**
 * A shrunk name the activity component (app.di.ActivityComponentImpl) takes on among its entry
 * points: Hilt's entry point to the builder of a view's component.
 */
public interface m_2 extends ViewComponentManager.ViewComponentBuilderEntryPoint {
}
