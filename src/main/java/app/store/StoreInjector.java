package app.store;

/**
 * Declares nothing; the activity graph (app.di.ActivityComponent2) implements it as the store
 * screens' entry point, like the other parts' injector markers.
 */
public interface StoreInjector {
}
