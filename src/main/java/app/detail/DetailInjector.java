package app.detail;

/**
 * Declares nothing: the product-detail screens' injector, a type the activity graph (ActivityComponent2) takes on.
 */
public interface DetailInjector {
}
