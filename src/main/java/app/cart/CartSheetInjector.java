package app.cart;

/**
 * Declares nothing: the basket sheet's injector, a type the activity graph (ActivityComponent2) takes on.
 */
public interface CartSheetInjector {
}
