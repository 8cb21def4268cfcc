package app.engine;

/**
 * The one shared factory instance that {@link app.registry.FactoryHolder} creates when it loads.
 */
public final class Factory {
}
