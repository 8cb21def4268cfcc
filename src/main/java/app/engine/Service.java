package app.engine;

/**
 * The one shared service instance that {@link app.registry.ServiceHolder} creates when it loads.
 */
public final class Service {
}
