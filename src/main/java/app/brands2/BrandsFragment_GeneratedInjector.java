package app.brands2;

/**
 * Declares nothing: the BrandsFragment injector, a type the fragment graph (app.di.ActivityComponent) takes on.
 */
public interface BrandsFragment_GeneratedInjector {
}
