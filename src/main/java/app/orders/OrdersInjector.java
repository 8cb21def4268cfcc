package app.orders;

/**
 * Declares nothing: the orders list's injector, a type the activity graph (ActivityComponent2) takes on.
 */
public interface OrdersInjector {
}
