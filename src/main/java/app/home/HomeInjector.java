package app.home;

/**
 * Declares nothing: the home screen's injector, a type the activity graph (ActivityComponent2) takes on.
 */
public interface HomeInjector {
}
