package app.options;

/**
 * Declares nothing: the option dialogs' injector, a type the activity graph (ActivityComponent2) takes on.
 */
public interface OptionsDialogInjector {
}
