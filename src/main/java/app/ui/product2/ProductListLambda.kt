/*
 * Shows a product list by variant: 0 uses ProductList, any other value uses ProductSection, each
 * given the same modifier, products and per-product callback.
 */
package app.ui.product2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.ProductSection
import com.dorravex.model.shared.product.ProductState
import injection.ProductList

class ProductListLambda(
    private val variant: Int,
    private val products: List<ProductState>,
    private val modifier: Modifier,
    private val product: (ProductState) -> Unit
) {
    @Composable
    fun render() {
        when (variant) {
            0 -> ProductList(modifier, products, product)
            else -> ProductSection(modifier, products, product)
        }
    }
}
