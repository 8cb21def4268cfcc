/*
 * Single shared AbstractBinding instance that carries no state.
 */
package app.empty;

public final class EmptyBinding extends AbstractBinding {
    public static final EmptyBinding INSTANCE = new EmptyBinding();
}
