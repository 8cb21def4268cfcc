/*
 * Keeps one shared EmptyState instance, a supplier constructed with a null argument.
 */
package app.basket;

import app.suppliers.AbstractMapSupplier;

public final class EmptyState extends AbstractMapSupplier {
    public static final EmptyState EMPTY = new EmptyState();

    public EmptyState() {
        super((Object)null);
    }
}
