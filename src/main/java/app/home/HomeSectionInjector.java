package app.home;

/**
 * Declares nothing: the home sections' injector, a type the activity graph (ActivityComponent2) takes on.
 */
public interface HomeSectionInjector {
}
