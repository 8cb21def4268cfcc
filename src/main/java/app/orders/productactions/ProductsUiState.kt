package app.orders.productactions

/**
 * State of the buy-again screen: ProductsEmpty, LoadingState or ReadyState.
 */
sealed class ProductsUiState

/** Nothing to show yet. */
object ProductsEmpty : ProductsUiState()

/** Shown until the state flow emits its first value. */
object LoadingState : ProductsUiState()
