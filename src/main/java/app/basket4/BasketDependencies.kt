/*
 * Bundles the repositories, formatters, mapper and config objects that the basket code needs into
 * one constructor-built holder with read-only properties.
 */
package app.basket4

import app.plp.ProductStateMapper
import app.product2.PriceFormatter
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import pricing.CurrencyHandler
import bookmarks.BookmarkRepository

class BasketDependencies(
    val bookmarksRepository: BookmarkRepository,
    val currencyHandler: CurrencyHandler,
    val localFormat: PriceFormatter,
    val productMapper: ProductStateMapper,
    val vennConfig: VennConfig,
    val vennSharedPreferences: VennSharedPreferences
)
