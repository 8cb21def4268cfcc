package app.profile;

/**
 * Declares nothing: the profile screens' injector, a type the activity graph (ActivityComponent2) takes on.
 */
public interface ProfileInjector {
}
