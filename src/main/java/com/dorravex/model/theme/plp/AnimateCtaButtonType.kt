/*
 * Names the four animated CTA button kinds, each serialized under its SerialName string rather
 * than the constant name.
 */
package com.dorravex.model.theme.plp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AnimateCtaButtonType {
    @SerialName("wishlist")
    Wishlist,

    @SerialName("cart")
    Cart,

    @SerialName("notify")
    Notify,

    @SerialName("soldOut")
    SoldOut
}
