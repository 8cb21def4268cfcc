/*
 * Single shared CellVariant instance with no state of its own.
 */
package app.product.cell3;

public final class DefaultCellVariant extends CellVariant {
    public static final DefaultCellVariant instance = new DefaultCellVariant();
}
