/*
 * Immutable pairing of a Class with a TypeConverter; both fields are set once at construction.
 */
package app.registry2;

import app.codec.TypeConverter;

public final class ConverterKey {
    public final Class type;

    public final TypeConverter converter;

    public ConverterKey(Class type, TypeConverter converter) {
        this.type = type;
        this.converter = converter;
    }
}
