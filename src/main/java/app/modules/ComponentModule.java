package app.modules;

/** A module instance the application component is built with (AppComponent): it holds no state. */
public final class ComponentModule {
}
