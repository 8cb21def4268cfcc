package app.auth;

/**
 * Declares nothing: the sign-in screens' injector, a type the activity graph (ActivityComponent2) takes on.
 */
public interface AuthInjector {
}
