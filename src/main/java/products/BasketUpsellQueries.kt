package products

import app.filter.paging.CategoryQuery
import app.filter.paging.RecommendedQuery
import app.filter.paging.StateBase
import app.filter.paging.TrendingNowQuery

/** The products of one category (the basket's configured upsell category). */
typealias CategoryProductsQuery = CategoryQuery

/** The recommended products, optionally narrowed by tags. */
typealias AllProductsQuery = RecommendedQuery

/** The most bought products of the store. */
val BestsellersQuery: StateBase = TrendingNowQuery(emptyList())

/** The products in stock, optionally narrowed by tags. */
data class InStockProductsQuery(val tags: List<String>, val limit: Int = 10) : StateBase() {
    override fun toString(): String = "InStock(tags=$tags, limit=$limit)"
}
