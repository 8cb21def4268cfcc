package app.view.inject;

/**
 * Declares nothing: the activity graph implements it (app.di.ActivityComponent2), as it does the
 * other parts' injector interfaces.
 */
public interface ViewInjector {
}
