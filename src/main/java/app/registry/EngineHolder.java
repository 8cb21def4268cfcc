/*
 * Holds one shared Engine created when the class is initialized.
 */
package app.registry;

import app.engine.Engine;

public abstract class EngineHolder {
    public static final Engine engine = new Engine();
}
