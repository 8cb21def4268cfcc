package app.registry;

import app.engine.Component;

public abstract class ComponentHolder {
    /**
     * Single shared instance, created when this holder class first loads.
     */
    public static final Component component = new Component();
}
