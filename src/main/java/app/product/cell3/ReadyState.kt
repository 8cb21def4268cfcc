/*
 * Carries a bound product and its listener as the cell's ready state.
 */
package app.product.cell3

import com.dorravex.model.shared.product.ProductState

data class Ready(
    val productState: ProductState,
    val interactionListener: ProductListener
) : ProductCellState()
