package dagger.hilt.android.internal.managers;

/**
 * A shrunk name the activity component (app.di.ActivityComponentImpl) takes on among its entry
 * points; nothing calls a member of it, so it declares none.
 */
public interface i_2 {
}
