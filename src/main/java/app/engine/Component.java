package app.engine;

/**
 * The one shared component instance that {@link app.registry.ComponentHolder} creates when it loads.
 */
public final class Component {
}
