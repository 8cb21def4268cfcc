/*
 * Contract for a product card: bind hands it a product state and a listener, and getView returns
 * its Android view.
 */
package app.product.cell3;

import android.view.View;

import com.dorravex.model.shared.product.ProductState;

public interface ProductCardView {
    void bind(ProductState productState, ProductListener productListener);
    View getView();
}
