package app.basket4;

/**
 * Declares nothing: the BasketFragment injector, a type the fragment graph (app.di.ActivityComponent) takes on.
 */
public interface BasketFragmentInjector {
}
