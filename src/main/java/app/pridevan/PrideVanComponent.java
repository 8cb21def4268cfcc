package app.pridevan;

/**
 * Declares nothing: the Pride Van screen's injector, which ActivityInjectorBase casts the activity component to.
 */
public interface PrideVanComponent {
}
