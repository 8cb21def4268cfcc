package ordersproducts

/** The buy-again view model's state, the same type that DorneNiaCollector emits. */
typealias ProductsFromOrdersState = app.orders.productactions.ProductsUiState
