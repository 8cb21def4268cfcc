/*
 * Wraps a basket row as a ListItem; equality follows the wrapped row.
 */
package app.products.list

data class ProductRow(
    val productRow: app.basket2.ProductRow
) : app.products.list.ListItem()
