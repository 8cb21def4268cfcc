/*
 * Enum whose constants encode and decode as the lower-camel names set by SerialName.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class VennTabBarItemBadge {
    @SerialName("wishlistCount")
    WishlistCount,

    @SerialName("basketCount")
    BasketCount,
}
