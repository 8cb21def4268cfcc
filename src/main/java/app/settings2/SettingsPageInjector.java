package app.settings2;

/**
 * Declares nothing: the settings pages' injector, a type the activity graph (ActivityComponent2) takes on.
 */
public interface SettingsPageInjector {
}
