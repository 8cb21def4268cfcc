package dagger.hilt.android.internal.managers;

/**
 * A shrunk name the activity component (app.di.ActivityComponentImpl) takes on among its entry
 * points: Hilt's entry point to the builder of a fragment's component.
 */
public interface i_2 extends FragmentComponentManager.FragmentComponentBuilderEntryPoint {
}
