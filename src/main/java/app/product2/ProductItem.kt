/*
 * Wraps one ProductState as an AppUtils item; toString prints it as Product.
 */
package app.product2

import app.product.ui.AppUtils
import com.dorravex.model.shared.product.ProductState

data class ProductItem(val product: ProductState) : AppUtils() {
    override fun toString(): String = "Product(product=$product)"
}
