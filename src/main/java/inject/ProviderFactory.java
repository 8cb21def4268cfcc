package inject;

/** Declares nothing: the type the graph's provider module (app.core.AppModule) takes on. */
public interface ProviderFactory {
}
