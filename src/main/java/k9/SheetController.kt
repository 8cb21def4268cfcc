package k9

import kn.TimeBasedCachePolicy

/** The value of the cache fetch-strategy header a Storefront GraphQL request carries. */
object SheetController {
    @JvmStatic
    fun toHeaderValue(strategy: TimeBasedCachePolicy.Strategy): String = strategy.name
}
