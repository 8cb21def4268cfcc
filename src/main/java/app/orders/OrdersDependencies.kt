/*
 * Bundles the price formatter, product state mapper and preferences object into one holder.
 */
package app.orders

import app.plp.ProductStateMapper
import app.product2.PriceFormatter
import app.product2.VennSharedPreferences

class OrdersDependencies(
    val localFormat: PriceFormatter,
    val productStateMapper: ProductStateMapper,
    val vennSharedPreferences: VennSharedPreferences
)
