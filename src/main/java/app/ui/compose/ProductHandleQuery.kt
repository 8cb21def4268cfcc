package app.ui.compose

import com.dorravex.model.api.product.Product

/**
 * Picks cached products by one key: mode 5 matches the product id, mode 6 (the default) the
 * product handle.
 */
class ProductHandleQuery(
    private val value: String,
    private val mode: Int = 6,
) : (Product) -> Boolean {
    override fun invoke(product: Product): Boolean = when (mode) {
        5 -> product.id == value
        else -> product.handle == value
    }
}
