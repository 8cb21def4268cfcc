package app.pages;

/**
 * Declares nothing: the page lists' injector, a type the activity graph (ActivityComponent2) takes on.
 */
public interface PageListInjector {
}
