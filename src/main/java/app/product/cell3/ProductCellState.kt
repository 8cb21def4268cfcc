package app.product.cell3

/**
 * State of a composed product cell: Loading until a product is bound, then Ready.
 */
sealed class ProductCellState

/**
 * No product bound yet.
 */
object Loading : ProductCellState()
