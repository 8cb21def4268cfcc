package app.products.list

/**
 * One row of the product list adapter.
 */
sealed class ListItem
