/*
 * Provides two separate SharedInstances objects, created once when the class loads.
 */
package app.instances;

import app.util.AppUtils;

public final class SharedInstances extends AppUtils {
    public static final SharedInstances first = new SharedInstances();
    public static final SharedInstances second = new SharedInstances();
}
