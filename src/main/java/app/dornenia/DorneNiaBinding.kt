/*
 * Pairs the view model with one ready state and creates the two card listeners, which reach both
 * through this owner.
 */
package app.dornenia

import app.orders.productactions.ReadyState
import com.dorravex.presentation.orders.products.DorneNiaViewModel

class DorneNiaBinding(
    val viewModel: DorneNiaViewModel,
    val state: ReadyState,
) {
    val primaryListener: ProductActionListener = ProductActionListener(kind = 0, owner = this)
    val secondaryListener: ProductActionListener = ProductActionListener(kind = 1, owner = this)
}
