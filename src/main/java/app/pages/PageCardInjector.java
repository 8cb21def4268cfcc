package app.pages;

/**
 * Declares nothing: the page cards' injector, a type the activity graph (ActivityComponent2) takes on.
 */
public interface PageCardInjector {
}
