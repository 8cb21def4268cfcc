package dagger.hilt.android.internal.managers;

/**
 * A shrunk name the application component (app.di.AppComponent) takes on among its entry points;
 * nothing calls a member of it, so it declares none.
 */
public interface d_2 {
}
