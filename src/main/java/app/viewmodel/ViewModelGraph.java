package app.viewmodel;

/**
 * Declares nothing: the view-model graph's entry point, a type the view-model component (FactoryModule) takes on.
 */
public interface ViewModelGraph {
}
