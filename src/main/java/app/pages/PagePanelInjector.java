package app.pages;

/**
 * Declares nothing: the page panels' injector, a type the activity graph (ActivityComponent2) takes on.
 */
public interface PagePanelInjector {
}
