package app.ui4;

/**
 * Declares nothing: the lockout screen's injector, which ActivityInjectorBase casts the activity component to.
 */
public interface LockoutActivityInjector {
}
