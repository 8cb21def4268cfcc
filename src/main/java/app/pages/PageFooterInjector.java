package app.pages;

/**
 * Declares nothing: the page footers' injector, a type the activity graph (ActivityComponent2) takes on.
 */
public interface PageFooterInjector {
}
