package app.pages;

/**
 * Declares nothing: the page headers' injector, a type the activity graph (ActivityComponent2) takes on.
 */
public interface PageHeaderInjector {
}
