/*
 * Enumerates the recommendation sources a config can request, each decoded from the JSON string
 * given in its @SerialName.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RecommendationTypes {
    @SerialName("nostoRelatedProducts")
    NostoRelatedProducts,

    @SerialName("productTag")
    ProductTag,

    @SerialName("relatedCategory")
    RelatedCategory,

    /**
     * The JSON value "shopify" maps to RecommendedShopify, so code and JSON names differ here.
     */
    @SerialName("shopify")
    RecommendedShopify,

    @SerialName("recentlyViewed")
    RecentlyViewed,

    @SerialName("category")
    Category,

    @SerialName("shopTheLook")
    ShopTheLook,

    @SerialName("all")
    ALL,

    @SerialName("bestsellers")
    BESTSELLERS,

    @SerialName("inStock")
    IN_STOCK,

    @SerialName("shopifyLocal")
    ShopifyLocal,

    @SerialName("nostoMostBought")
    NostoMostBought,

    Unknown,

    /** A row of the customer's bookmarked products. */
    @SerialName("bookmark")
    Bookmark,
}
