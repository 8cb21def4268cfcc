/*
 * Wraps a single ProductState as an immutable value with structural equality.
 */
package app.plp.card

import com.dorravex.model.shared.product.ProductState

data class DescriptionViewConfig(
    val productState: ProductState,
)
