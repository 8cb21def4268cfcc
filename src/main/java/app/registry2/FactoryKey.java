/*
 * Immutable triple of an input class, an output class and a TypeFactory; all three fields are
 * fixed when the key is created.
 */
package app.registry2;

import app.compiler.types.TypeFactory;

public final class FactoryKey {
    public final Class inputType;
    public final Class outputType;
    public final TypeFactory factory;

    public FactoryKey(Class inputType, Class outputType, TypeFactory factory) {
        this.inputType = inputType;
        this.outputType = outputType;
        this.factory = factory;
    }
}
