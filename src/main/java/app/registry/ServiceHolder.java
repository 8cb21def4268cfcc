/*
 * Holds one shared Service created when the class is initialized.
 */
package app.registry;

import app.engine.Service;

public abstract class ServiceHolder {
    public static final Service service = new Service();
}
