package app.pages;

/**
 * Declares nothing: the page tabs' injector, a type the activity graph (ActivityComponent2) takes on.
 */
public interface PageTabInjector {
}
