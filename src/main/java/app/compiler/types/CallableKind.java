/*
 * Lists four callable kinds: a function, a property, and that property's getter and setter.
 */
package app.compiler.types;

public enum CallableKind {

    FUNCTION,

    PROPERTY,

    PROPERTY_GETTER,

    PROPERTY_SETTER
}
