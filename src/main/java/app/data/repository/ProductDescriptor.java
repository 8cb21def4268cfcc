/*
 * Provides one shared INSTANCE of this AppUtils subclass, created when the class loads.
 */
package app.data.repository;

import app.product.ui.AppUtils;

public final class ProductDescriptor extends AppUtils {
    public static final ProductDescriptor INSTANCE = new ProductDescriptor();
}
