package app.product.cell3;

/**
 * Base of a product cell's layout variants; DefaultCellVariant is the stateless default one.
 */
public abstract class CellVariant {
}
