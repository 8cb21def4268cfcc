/*
 * Holds the loaded products and the recommendation lists keyed by string as a ready state; the
 * one-argument constructor starts with an empty recommendations map.
 */
package app.product3

import occasions.RecommendationsState as ProductCellHost

import com.dorravex.model.shared.product.ProductState

data class ReadyState(
    val products: List<ProductState>,
    val recommendationsMap: Map<String, List<ProductState>>,
) : ProductCellHost() {
    constructor(products: ArrayList<ProductState>) : this(products, HashMap())

    override fun toString(): String = "Ready(products=$products, recommendationsMap=$recommendationsMap)"
}
