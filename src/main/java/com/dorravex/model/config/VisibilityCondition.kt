/*
 * Lists the conditions a config can attach to visibility. Each constant has a camelCase JSON name,
 * such as "outOfStock" for OutOfStock. The enum uses the default kotlinx enum serializer, with no
 * fallback, so a JSON string outside these names fails decoding instead of mapping to a constant.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class VisibilityCondition {
    @SerialName("outOfStockVariation")
    OutOfStockVariation,
    @SerialName("bookmarksRequired")
    BookmarksRequired,
    @SerialName("recommendationsRequired")
    RecommendationsRequired,
    @SerialName("outOfStock")
    OutOfStock,
    @SerialName("inStock")
    InStock,
    @SerialName("relatedCategoryRequired")
    RelatedCategoryRequired,
    @SerialName("relatedProductsRequired")
    RelatedProductsRequired,
    @SerialName("logInRequired")
    LogInRequired,
    @SerialName("sale")
    Sale,
    @SerialName("new")
    New,
    @SerialName("customerTag")
    CustomerTag,
    @SerialName("isDisplayingSubscriptionSelector")
    IsDisplayingSubscriptionSelector,
    @SerialName("recentlyViewedProductsNotEmpty")
    RecentlyViewedProductsNotEmpty,
}
