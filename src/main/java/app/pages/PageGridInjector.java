package app.pages;

/**
 * Declares nothing: the page grids' injector, a type the activity graph (ActivityComponent2) takes on.
 */
public interface PageGridInjector {
}
