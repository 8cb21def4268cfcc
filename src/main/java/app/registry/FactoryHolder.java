/*
 * Holds one shared Factory created when the class is initialized.
 */
package app.registry;

import app.engine.Factory;

public abstract class FactoryHolder {
    public static final Factory factory = new Factory();
}
