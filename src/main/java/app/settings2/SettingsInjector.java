package app.settings2;

/**
 * Declares nothing: the settings screen's injector, a type the activity graph (ActivityComponent2) takes on.
 */
public interface SettingsInjector {
}
