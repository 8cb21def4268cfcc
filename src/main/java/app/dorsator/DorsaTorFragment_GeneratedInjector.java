package app.dorsator;

/**
 * Declares nothing: the DorsaTorFragment injector, a type the fragment graph (app.di.ActivityComponent) takes on.
 */
public interface DorsaTorFragment_GeneratedInjector {
}
