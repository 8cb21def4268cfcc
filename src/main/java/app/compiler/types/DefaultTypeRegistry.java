/*
 * Exposes one shared default instance, created when this class is first loaded.
 */
package app.compiler.types;

public final class DefaultTypeRegistry {
    public static final um.b DEFAULT = new um.b();
}
