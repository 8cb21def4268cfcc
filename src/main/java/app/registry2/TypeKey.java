/*
 * Immutable pairing of a Class with a TypeAdapter, both fixed at construction.
 */
package app.registry2;

import app.codec.TypeAdapter;

public final class TypeKey {
    public final Class type;
    public final TypeAdapter adapter;

    public TypeKey(Class type, TypeAdapter adapter) {
        this.type = type;
        this.adapter = adapter;
    }
}
