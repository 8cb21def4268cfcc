package app.fragments;

/**
 * Declares nothing: the OrdersFragment injector, a type the fragment graph (app.di.ActivityComponent) takes on.
 */
public interface OrdersFragmentInjector {
}
