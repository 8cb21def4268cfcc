/*
 * Callbacks for user actions on a product card; each receives the product state, and
 * onQuantityChanged also receives an int quantity.
 */
package app.product.cell3;

import com.dorravex.model.shared.product.ProductState;

public interface ProductListener {
    void onProductClicked(ProductState productState);

    void onAddToBasket(ProductState productState);

    void onRemove(ProductState productState);

    void onFavourite(ProductState productState);

    void onQuantityChanged(int quantity, ProductState productState);
}
