package app.entry;

/**
 * Declares nothing: the application graph's entry point, a type the app component (AppComponent) takes on.
 */
public interface SingletonEntryPoint {
}
