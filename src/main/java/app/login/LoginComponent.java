package app.login;

/**
 * Declares nothing: the location picker's injector, which ActivityInjectorBase casts the activity component to.
 */
public interface LoginComponent {
}
