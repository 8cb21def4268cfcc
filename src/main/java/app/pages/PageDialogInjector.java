package app.pages;

/**
 * Declares nothing: the page dialogs' injector, a type the activity graph (ActivityComponent2) takes on.
 */
public interface PageDialogInjector {
}
