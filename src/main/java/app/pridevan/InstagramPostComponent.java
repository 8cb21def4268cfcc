package app.pridevan;

/**
 * Declares nothing: the Instagram post screen's injector, which ActivityInjectorBase casts the activity component to.
 */
public interface InstagramPostComponent {
}
