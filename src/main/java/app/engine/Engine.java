package app.engine;

/**
 * The one shared engine instance that {@link app.registry.EngineHolder} creates when it loads.
 */
public final class Engine {
}
