package app.dorsator;

/**
 * Declares nothing: the WishlistHostFragment injector, a type the fragment graph (app.di.ActivityComponent) takes on.
 */
public interface WishlistHostFragment_GeneratedInjector {
}
