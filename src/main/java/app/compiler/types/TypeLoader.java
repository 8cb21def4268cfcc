/*
 * Contract for loading types from a reader into a list the caller supplies, and for reporting
 * errors. It also declares a shared bridge constant.
 */
package app.compiler.types;

import java.util.ArrayList;

import app.util.compat.CompatBridge;

public interface TypeLoader {
    public static final CompatBridge COMPAT_BRIDGE = new CompatBridge();

    void reportErrors(ox.d_2 errorReporter);

    void loadTypes(rx.b reader, ArrayList descriptors);
}
