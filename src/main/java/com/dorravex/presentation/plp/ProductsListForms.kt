package com.dorravex.presentation.plp

import analytics.ProductFeed
import app.filter3.ProductFilterOptions
import app.filter.paging.NumberValue
import com.dorravex.model.api.product.PagedProducts
import app.filter.paging.ProductPager
import app.filter.paging.StateBase
import app.plp.NostoKey
import app.plp.ProductListSection
import app.plp.SearchKey
import productlist.NostoPlacementType
import productlist.QueryState

/*
 * The forms in which the product list's view model reads its keys and calls its services.
 */

/** The search key's query text. */
val SearchKey.q: String get() = searchQuery

/** The Nosto placement of a Nosto key's section. */
val NostoKey.placementType: NostoPlacementType
    get() = when (type) {
        ProductListSection.TRENDING -> NostoPlacementType.TRENDING_NOW
        ProductListSection.RECOMMENDED -> NostoPlacementType.RECOMMENDED
    }

/** Logs that the list loads another page, with the list's key. */
fun ProductFeed.logPaging(queryState: QueryState) =
    sendEvent("product_list_paging", hashMapOf("key" to queryState.key.toString()))

/** The given page (numbered from the first) of the query's products, unfiltered. */
suspend fun ProductPager.fetchRecommendedProducts(page: Int, query: StateBase): PagedProducts =
    fetchProductPage(NumberValue(page), query, ProductFilterOptions.DEFAULT)
