package app.orders.ui;

/**
 * Declares nothing: the OrderFragment injector, a type the fragment graph (app.di.ActivityComponent) takes on.
 */
public interface OrderFragmentInjector {
}
