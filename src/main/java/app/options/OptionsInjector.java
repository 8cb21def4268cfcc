package app.options;

/**
 * Declares nothing: the option screens' injector, a type the activity graph (ActivityComponent2) takes on.
 */
public interface OptionsInjector {
}
