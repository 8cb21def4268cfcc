package app.ui4;

/**
 * The screens' router entry point, a type the activity component (ActivityComponentImpl) takes on:
 * Hilt's activity component, as the activity's component manager builds it.
 */
public interface ScreenRouter extends dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.internal.GeneratedComponent {
}
