package app.brands2;

/**
 * Declares nothing: the BrandTabsFragment injector, a type the fragment graph (app.di.ActivityComponent) takes on.
 */
public interface BrandTabsFragment_GeneratedInjector {
}
