package app.product.variations

/**
 * Stock of the chosen variation at the closest store: none, three or fewer, or more.
 */
enum class StockStatus {
    NOT_AVAILABLE,
    LOW_STOCK,
    AVAILABLE,
}
