/*
 * Holds one array of attribute resource ids for the product card view.
 */
package app.product.cell3;

public abstract class StyleableIds {
    /** Styleable attribute ids. */
    public static final int[] productCardViewAttrs = {2130968693, 2130969876};
}
