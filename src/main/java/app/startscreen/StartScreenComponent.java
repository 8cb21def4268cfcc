package app.startscreen;

/**
 * Declares nothing: the onboarding screen's injector, which ActivityInjectorBase casts the activity component to.
 */
public interface StartScreenComponent {
}
