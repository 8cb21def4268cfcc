/*
 * Holds one shared Component created when the interface is initialized.
 */
package app.registry;

import app.engine.Component;

public interface ComponentHolder {
    public static final Component component = new Component();
}
