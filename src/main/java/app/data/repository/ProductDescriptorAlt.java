/*
 * A second AppUtils subclass whose shared INSTANCE is created eagerly when the class loads.
 */
package app.data.repository;

import app.product.ui.AppUtils;

public final class ProductDescriptorAlt extends AppUtils {
    public static final ProductDescriptorAlt INSTANCE = new ProductDescriptorAlt();
}
