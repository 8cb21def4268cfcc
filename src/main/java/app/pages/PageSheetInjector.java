package app.pages;

/**
 * Declares nothing: the page sheets' injector, a type the activity graph (ActivityComponent2) takes on.
 */
public interface PageSheetInjector {
}
