package app.checkout;

/**
 * Declares nothing: the checkout screen's injector, a type the activity graph (ActivityComponent2) takes on.
 */
public interface CheckoutInjector {
}
