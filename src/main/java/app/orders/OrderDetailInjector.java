package app.orders;

/**
 * Declares nothing: the order detail's injector, a type the activity graph (ActivityComponent2) takes on.
 */
public interface OrderDetailInjector {
}
