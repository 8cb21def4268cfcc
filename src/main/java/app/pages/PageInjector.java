package app.pages;

/**
 * Declares nothing: the pages' injector, a type the activity graph (ActivityComponent2) takes on.
 */
public interface PageInjector {
}
