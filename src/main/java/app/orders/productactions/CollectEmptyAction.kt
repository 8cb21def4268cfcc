/*
 * Emits ProductsEmpty once into the collecting FlowCollector, then returns.
 */
package app.orders.productactions

import kotlinx.coroutines.flow.FlowCollector

internal val CollectEmptyAction: suspend FlowCollector<ProductsUiState>.() -> Unit = {
    emit(ProductsEmpty)
}
