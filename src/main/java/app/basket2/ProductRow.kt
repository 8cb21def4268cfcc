/*
 * Holds one ProductState for display as a single row.
 */
package app.basket2

import com.dorravex.model.shared.product.ProductState

data class ProductRow(
    val product: ProductState,
)
