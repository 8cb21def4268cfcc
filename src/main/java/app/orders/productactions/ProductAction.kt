package app.orders.productactions

/**
 * An event of the buy-again screen: ToProduct or ToWebUrl.
 */
sealed class ProductAction

/** The buy-again screen's name for its events. */
typealias DorneNiaEvent = ProductAction
